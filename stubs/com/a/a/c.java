/* Stand-in for a material dialog library's dialog (shrunk name com.a.a.c): a support AlertDialog. */
package com.a.a;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

public class c extends AlertDialog {
    private final View customView;

    c(g builder) {
        super(builder.context);
        customView = LayoutInflater.from(builder.context).inflate(builder.layout, null);
        setTitle(builder.title);
        setView(customView);
        setButton(BUTTON_POSITIVE, builder.positive, (dialog, which) -> builder.callback.a(this));
    }

    /** The custom view. */
    public View a() {
        return customView;
    }
}
