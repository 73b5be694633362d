/*
 * Launches the app by showing the testament page, titled with the app's name, but only on a fresh
 * start.
 */
package com.lannorix.biblemalayalam;

import android.os.Bundle;

import com.lannorix.biblemalayalam.navigation.pages.TestamentFragment;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;

/** The launcher: opens on the testament page. */
public class MainActivity extends MaterialNavigationDrawer {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the page that was shown, so calling b again
        // would replace it.
        if (savedInstanceState == null) b(new TestamentFragment(), getString(R.string.app_name));
    }
}
