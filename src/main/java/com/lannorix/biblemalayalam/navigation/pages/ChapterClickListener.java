/*
 * Handles a tap in the chapter list. It saves the chapter number and the chapter total through the
 * ChaptersFragment's editor, passes a new VersesFragment to the activity's a method, and sets the
 * toolbar title to "book : chapter". VersesFragment reads both values to choose its menu and its
 * previous and next targets.
 */
package com.lannorix.biblemalayalam.navigation.pages;

import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

import com.lannorix.biblemalayalam.TypefaceSpan;
import com.lannorix.biblemalayalam.data.VerseData;

class ChapterClickListener implements AdapterView.OnItemClickListener {
    final ChaptersFragment fragment;
    final VerseData data;

    ChapterClickListener(ChaptersFragment fragment, VerseData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The stored value is numbers[i], not i. Example: tapping position 2 when numbers is
        // {1,2,3,4} stores Chapter 3 and ChapterCount 4.
        this.fragment.editor.putInt("Chapter", this.data.numbers[i]);
        this.fragment.editor.putInt("ChapterCount", this.data.numbers.length);
        this.fragment.editor.apply();

        ((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer) this.fragment.getActivity()).a(new VersesFragment(), "");
        SpannableString spanString = new SpannableString(this.fragment.book + " : "+ this.data.numbers[i]);
        spanString.setSpan(new TypefaceSpan(this.fragment.getActivity(), "Roboto-Regular.ttf"), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        Toolbar mToolbar = ((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer) this.fragment.getActivity()).getToolbar();
        assert mToolbar != null;
        mToolbar.setTitle(spanString);
    }
}
