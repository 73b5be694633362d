/*
 * Sets one flag to 1 on AsyncTask's background thread. The action string picks the column:
 * Favourite for a chapter, or Highlight for a single verse. The helper is made on the calling
 * thread and closed when doInBackground ends, so each task writes once.
 */
package com.lannorix.biblemalayalam.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.lannorix.biblemalayalam.data.BibleDataLoader;

/**
 * Stores a mark off the main thread: "UPDATEFAVCHAPTERS" makes a chapter a favourite,
 * "HIGHLIGHTVERSE" highlights a verse.
 */
public class FavouriteUpdateTask extends AsyncTask<Void, Void, Void> {
    private final BibleDataLoader loader;
    private final String table;
    private final String book;
    private final int chapter;
    private final int verse;
    private final String action;

    public FavouriteUpdateTask(Context context, String table, String book, int chapter, int verse, String action) {
        // Only the helper is built here; the database is first opened in doInBackground.
        this.loader = new BibleDataLoader(context);
        this.table = table;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.action = action;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try (BibleDataLoader open = loader) {
            // Any other action string writes nothing. verse is used only by the highlight update.
            if (action.equals("UPDATEFAVCHAPTERS")) {
                // Flags are only ever set; nothing in this task clears a favourite or a highlight.
                open.getWritableDatabase().execSQL("UPDATE " + table + " SET Favourite=1 WHERE Book=? AND Chapter=?", new Object[]{book, chapter});
            } else if (action.equals("HIGHLIGHTVERSE")) {
                open.getWritableDatabase().execSQL("UPDATE " + table + " SET Highlight=1 WHERE Book=? AND Chapter=? AND Verse=?", new Object[]{book, chapter, verse});
            }
        }
        return null;
    }
}
