/* Stand-in for a material dialog library's builder (shrunk name com.a.a.g). */
package com.a.a;

import android.content.Context;

public class g {
    final Context context;
    String title;
    int layout;
    String positive;
    h callback = new h();

    public g(Context context) {
        this.context = context;
    }

    public g a(String title) {
        this.title = title;
        return this;
    }

    public g a(int layout, boolean wrapInScrollView) {
        this.layout = layout;
        return this;
    }

    public g b(String positive) {
        this.positive = positive;
        return this;
    }

    public g a(h callback) {
        this.callback = callback;
        return this;
    }

    public c a() {
        return new c(this);
    }
}
