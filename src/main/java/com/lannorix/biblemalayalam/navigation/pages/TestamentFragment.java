/*
 * Shows the first page with one button per testament, each set in Roboto and labelled with a fixed
 * string. Building the view also runs BibleDataLoader.initialize. A tap calls openTestament, which
 * saves the label under "Testament" and passes a new BooksFragment with that label to the
 * activity's a method. BooksFragment then reads the saved value back. On a configuration change
 * the view is rebuilt by calling onCreateView again into the existing root.
 */
package com.lannorix.biblemalayalam.navigation.pages;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.lannorix.biblemalayalam.R;
import com.lannorix.biblemalayalam.data.BibleDataLoader;

public class TestamentFragment extends Fragment {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ViewGroup ll = (ViewGroup) getView(); // your top layout
        // The old children are removed first so the re-inflated page is not added beside them.
        ll.removeAllViewsInLayout();

        // Calling onCreateView again re-inflates the layout, so the orientation check that hides
        // the image is redone for the new configuration.
        ll.addView(onCreateView(getActivity().getLayoutInflater(), ll, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.biblefirstpage, container, false);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");

        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int height = size.y;
            // Display.getSize gives pixels. Example: in portrait with a height of 400 the image is
            // hidden, while at 411, or in landscape, it stays visible.
            if (height <= 410) {
                ImageView myImage = rootView.findViewById(R.id.imageBible);
                myImage.setVisibility(View.GONE);
            }
        }
        // initialize runs every time the view is built, including after a configuration change.
        new BibleDataLoader(getActivity()).initialize();

        Button oldTest = rootView.findViewById(R.id.oldtestament);
        Button newTest = rootView.findViewById(R.id.newtestament);

        oldTest.setTypeface(font);
        newTest.setTypeface(font);
        // These labels are the same strings that the two click listeners pass to openTestament.
        final String oldTestament = "\u0d2a\u0d34\u0d2f \u0d28\u0d3f\u0d2f\u0d2e\u0d02";
        final String newTestament = "\u0d2a\u0d41\u0d24\u0d3f\u0d2f \u0d28\u0d3f\u0d2f\u0d2e\u0d02";
        oldTest.setText(oldTestament);
        newTest.setText(newTestament);

        //Listener for testament selection

        oldTest.setOnClickListener(new OldTestamentClickListener(this));
        newTest.setOnClickListener(new NewTestamentClickListener(this));
        return rootView;
    }

    //Redirection to books filter names function

    final void openTestament(String testament) {
        SharedPreferences.Editor editor;
        // Uses the same "MyPref" file that BooksFragment and the later pages read.
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPref", getActivity().MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString("Testament", testament);
        editor.apply();
        ((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer) getActivity()).a(new BooksFragment(), testament);
    }
}
