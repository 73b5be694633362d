/*
 * Shows the chapters of the book saved under "Book". onCreate reads the book and puts it in the
 * toolbar title. onCreateView loads that book's chapter data, hands the titles, names, favourites
 * and texts to ChapterListAdapter, and attaches a ChapterClickListener. The prefs, editor and book
 * fields are package-visible state that the listener uses, so onCreate must run before any chapter
 * tap.
 */
package com.lannorix.biblemalayalam.navigation.pages;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lannorix.biblemalayalam.R;
import com.lannorix.biblemalayalam.TypefaceSpan;
import com.lannorix.biblemalayalam.adapters.ChapterListAdapter;
import com.lannorix.biblemalayalam.data.BibleDataLoader;
import com.lannorix.biblemalayalam.data.VerseData;

public class ChaptersFragment extends Fragment {
    SharedPreferences prefs;
    /**
     * Shared with ChapterClickListener, which writes the chosen chapter and the count through it.
     */
    SharedPreferences.Editor editor;
    String book;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences("MyPref", getActivity().MODE_PRIVATE);
        editor = prefs.edit();
        // "sorry" is the value when no book was saved, and it then flows into the title and the
        // chapter query.
        book = prefs.getString("Book", "sorry");

        setHasOptionsMenu(true);
        // Any exception while setting the title, such as a failed cast when the host is not the
        // drawer activity, is caught so creation still completes.
        try {
            SpannableString spanString = new SpannableString(book);
            spanString.setSpan(new TypefaceSpan(getActivity(), "Roboto-Regular.ttf"), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            Toolbar mToolbar = ((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer) getActivity()).getToolbar();
            assert mToolbar != null;
            mToolbar.setTitle(spanString);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The book-list layout and its list id are reused to show chapters.
        final View rootView = inflater.inflate(R.layout.bookspage, container, false);
        ListView mylist = rootView.findViewById(R.id.bookslist);
        // The same VerseData goes to the adapter and the listener, so a tapped position indexes
        // its numbers array consistently.
        VerseData v = new BibleDataLoader(getActivity()).getChapters("CHAPT_VIEW", this.book, 1);
        ListAdapter myListAdapter = new ChapterListAdapter(getActivity(), v.chapterTitles, v.names, v.favourites, v.texts, this.book);
        mylist.setAdapter(myListAdapter);
        mylist.setOnItemClickListener(new ChapterClickListener(this, v));
        return rootView;
    }
}
