/*
 * Stand-in for the MaterialNavigationDrawer library, which no registry serves under the shrunk
 * names that the pages call: a support Toolbar, set as the action bar, over a frame that shows
 * one page at a time.
 */
package it.neokree.materialnavigationdrawer;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class MaterialNavigationDrawer extends AppCompatActivity {
    private Toolbar toolbar;
    private final int frameId = View.generateViewId();

    /**
     * Lays out only a toolbar over a frame, with no side drawer, unlike the library's activity,
     * which builds a navigation drawer beside its content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        screen.addView(toolbar);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(frameId);
        screen.addView(frame);
        setContentView(screen);
        setSupportActionBar(toolbar);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /** Shows the fragment as a child page: Back returns to the page before. */
    public void a(Fragment fragment, String title) {
        show(fragment, title, true);
    }

    /** Shows the fragment in place of the current page, with no new back entry. */
    public void b(Fragment fragment, String title) {
        boolean child = getFragmentManager().getBackStackEntryCount() > 0;
        if (child) getFragmentManager().popBackStack();
        show(fragment, title, child);
    }

    /** Back returns to the page before; from the first page it leaves. */
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }

    private void show(Fragment fragment, String title, boolean child) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(frameId, fragment);
        if (child) transaction.addToBackStack(null);
        transaction.commit();
        toolbar.setTitle(title);
    }
}
