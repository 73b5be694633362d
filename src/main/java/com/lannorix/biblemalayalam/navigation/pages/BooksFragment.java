/*
 * Builds the book list for the testament that TestamentFragment saved under "Testament". It loads
 * the books through BibleDataLoader and shows their names with BookListAdapter. A single VerseData
 * feeds both the adapter and the BookClickListener, so list positions line up with data.names.
 */
package com.lannorix.biblemalayalam.navigation.pages;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lannorix.biblemalayalam.R;
import com.lannorix.biblemalayalam.adapters.BookListAdapter;
import com.lannorix.biblemalayalam.data.BibleDataLoader;
import com.lannorix.biblemalayalam.data.VerseData;

public class BooksFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.bookspage, container, false);
        ListView myList = rootView.findViewById(R.id.bookslist);
        SharedPreferences sp = getActivity().getSharedPreferences("MyPref", getActivity().MODE_PRIVATE);
        // "sorry" is only the fallback when no testament was stored, and it is passed to getBooks
        // as it is.
        String testament = sp.getString("Testament", "sorry");
        // The editor is created here and handed to the click listener, which writes the chosen
        // book through it.
        SharedPreferences.Editor editor = sp.edit();

        VerseData data = new BibleDataLoader(getActivity()).getBooks("SAINTS", testament);
        ListAdapter myListAdapter = new BookListAdapter(getActivity(), data.names);
        myList.setAdapter(myListAdapter);
        myList.setOnItemClickListener(new BookClickListener(this, editor, data));
        return rootView;
    }
}
