/*
 * Writes one chapter's note into the given table through a new helper, which try-with-resources
 * closes once the update has run.
 */
package com.lannorix.biblemalayalam.data;

import android.content.Context;

/** Stores a chapter's note. */
public class NoteStore {
    private final Context context;

    public NoteStore(Context context) {
        this.context = context;
    }

    public void saveNote(String table, String book, int chapter, String text) {
        try (BibleDataLoader loader = new BibleDataLoader(context)) {
            // If no row matches, nothing changes and no error is raised.
            loader.getWritableDatabase().execSQL("UPDATE " + table + " SET Note=? WHERE Book=? AND Chapter=?", new Object[]{text, book, chapter});
        }
    }
}
