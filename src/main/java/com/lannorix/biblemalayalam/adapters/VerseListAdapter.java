/*
 * Turns a chapter's verse texts into numbered rows for an activated-style list, where checked rows
 * show as highlighted.
 */
package com.lannorix.biblemalayalam.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A row a verse, its number before its text; an activated (highlighted) row shows it. */
public class VerseListAdapter extends ArrayAdapter<String> {

    public VerseListAdapter(Context context, int first, String[] texts, String book, int chapter, String title) {
        super(context, android.R.layout.simple_list_item_activated_1, numbered(first, texts));
    }

    private static String[] numbered(int first, String[] texts) {
        String[] rows = new String[texts.length];
        // Numbers count on from first, not from the stored verse numbers: with first 1, texts[1]
        // becomes "2. " and then its text.
        for (int i = 0; i < texts.length; i++) rows[i] = (first + i) + ". " + texts[i];
        return rows;
    }
}
