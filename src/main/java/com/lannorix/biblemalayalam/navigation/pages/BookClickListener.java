/*
 * Handles a tap in the book list. It saves the tapped book's name under the "Book" preference,
 * passes a new ChaptersFragment to the drawer activity's a method, and sets that name, in the
 * Roboto font, as the toolbar title. ChaptersFragment reads "Book" back in its onCreate, so the
 * write has to come first.
 */
package com.lannorix.biblemalayalam.navigation.pages;

import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

import com.lannorix.biblemalayalam.TypefaceSpan;
import com.lannorix.biblemalayalam.data.VerseData;

class BookClickListener implements AdapterView.OnItemClickListener {
    final BooksFragment fragment;
    final SharedPreferences.Editor editor;
    /**
     * names is indexed by list position, so this must be the same VerseData whose names fed the
     * BookListAdapter.
     */
    final VerseData data;

    BookClickListener(BooksFragment fragment, SharedPreferences.Editor editor, VerseData data) {
        this.fragment = fragment;
        this.editor = editor;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.editor.putString("Book", this.data.names[i]);
        // apply updates the in-memory preferences at once, so the next fragment's read sees the
        // new book.
        this.editor.apply();
        ((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer) this.fragment.getActivity()).a(new ChaptersFragment(), "");
        SpannableString spanString = new SpannableString(this.data.names[i]);
        spanString.setSpan(new TypefaceSpan(this.fragment.getActivity(), "Roboto-Regular.ttf"), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        Toolbar mToolbar = ((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer) this.fragment.getActivity()).getToolbar();
        assert mToolbar != null;
        mToolbar.setTitle(spanString);
    }
}
