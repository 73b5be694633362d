/*
 * Marks verses in a chapter's list. highlight first checks the rows whose stored flag is set. It
 * then makes every tap check its row and store the highlight in the background through
 * FavouriteUpdateTask.
 */
package com.lannorix.biblemalayalam;

import android.content.Context;
import android.widget.ListView;

import com.lannorix.biblemalayalam.data.VerseData;
import com.lannorix.biblemalayalam.tasks.FavouriteUpdateTask;

/** Highlights a chapter's stored verses, and a tapped verse, which it stores as highlighted. */
public class VerseHighlighter {
    private final Context context;
    private final ListView list;

    public VerseHighlighter(Context context, ListView list) {
        this.context = context;
        this.list = list;
    }

    public void highlight(String book, int chapter, VerseData data) {
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Row i is data row i, so the list's adapter must be built from the same VerseData in the
        // same order.
        for (int i = 0; i < data.favourites.length; i++) list.setItemChecked(i, data.favourites[i]);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // A tap only ever ends with the row checked, so tapping a highlighted verse again
            // keeps it and stores it again.
            list.setItemChecked(position, true);
            new FavouriteUpdateTask(context, "BIBLE_WORDS", book, chapter, data.numbers[position], "HIGHLIGHTVERSE").execute();
        });
    }
}
