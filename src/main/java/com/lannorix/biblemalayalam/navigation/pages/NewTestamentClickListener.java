/*
 * Forwards a tap on the new-testament button to TestamentFragment.openTestament with a fixed
 * label, which becomes the saved "Testament" value.
 */
package com.lannorix.biblemalayalam.navigation.pages;

import android.view.View;

class NewTestamentClickListener implements View.OnClickListener {
    final TestamentFragment fragment;

    NewTestamentClickListener(TestamentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final String newTestament = "\u0d2a\u0d41\u0d24\u0d3f\u0d2f \u0d28\u0d3f\u0d2f\u0d2e\u0d02";
        this.fragment.openTestament(newTestament);
    }
}
