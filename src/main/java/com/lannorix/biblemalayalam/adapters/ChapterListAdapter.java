/*
 * Shows each chapter as a two-line row: its title, with a star added when it is flagged as a
 * favourite, above its note.
 */
package com.lannorix.biblemalayalam.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** A row a chapter: its title, a star when it is a favourite, and its note under it. */
public class ChapterListAdapter extends ArrayAdapter<String> {
    /**
     * Index-aligned with the titles. getView reads position i of both arrays, so each needs at
     * least as many entries as there are titles.
     */
    private final boolean[] favourites;
    private final String[] notes;

    public ChapterListAdapter(Context context, String[] chapterTitles, String[] names, boolean[] favourites, String[] notes, String book) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, chapterTitles);
        this.favourites = favourites;
        this.notes = notes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent builds or reuses the row and fills text1. Both texts are then overwritten, so
        // a recycled row never keeps another chapter's star or note.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position) + (favourites[position] ? " \u2605" : ""));
        ((TextView) row.findViewById(android.R.id.text2)).setText(notes[position]);
        return row;
    }
}
