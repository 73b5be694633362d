/*
 * Forwards a tap on the old-testament button to TestamentFragment.openTestament with a fixed
 * label, which becomes the saved "Testament" value.
 */
package com.lannorix.biblemalayalam.navigation.pages;

import android.view.View;

class OldTestamentClickListener implements View.OnClickListener {
    final TestamentFragment fragment;

    OldTestamentClickListener(TestamentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final String oldTestament = "\u0d2a\u0d34\u0d2f \u0d28\u0d3f\u0d2f\u0d2e\u0d02";
        this.fragment.openTestament(oldTestament);
    }
}
