/*
 * Holds one query's result as parallel arrays sized to its row count. Which arrays are filled
 * depends on the getter; the others keep null, 0 or false.
 */
package com.lannorix.biblemalayalam.data;

import java.util.ArrayList;
import java.util.List;

/** What BibleDataLoader hands back: the arrays of one call are index-aligned, a row an index. */
public class VerseData {
    public final String[] names;
    public final int[] numbers;
    public final String[] chapterTitles;
    public final boolean[] favourites;
    public final String[] texts;
    /**
     * The only growable field: getNotes adds its single entry here and leaves the arrays empty.
     */
    public final List<String> notes = new ArrayList<>();

    VerseData(int rows) {
        names = new String[rows];
        numbers = new int[rows];
        chapterTitles = new String[rows];
        favourites = new boolean[rows];
        texts = new String[rows];
    }
}
