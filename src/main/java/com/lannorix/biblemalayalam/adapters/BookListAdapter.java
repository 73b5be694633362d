/*
 * Lists book names one to a row in the platform's single-line layout, in the array's order.
 */
package com.lannorix.biblemalayalam.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A row a book name: row i is names[i]. */
public class BookListAdapter extends ArrayAdapter<String> {

    public BookListAdapter(Context context, String[] names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
