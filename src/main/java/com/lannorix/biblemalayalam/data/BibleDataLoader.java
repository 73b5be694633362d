/*
 * Manages one SQLite database, bible.db, which is built on its first open by running the SQL
 * script in the assets. Its getters read books, chapters, verses or a note from the named table
 * into VerseData. Each getter runs a bound-parameter query and copies the cursor into
 * index-aligned arrays. Try-with-resources then closes the cursor and afterwards the helper. One
 * instance can serve several calls, because SQLiteOpenHelper opens the database again on the next
 * get after a close.
 */
package com.lannorix.biblemalayalam.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's one database. It is made from assets/bible.sql the first time and kept afterwards,
 * with its favourites, notes and highlights. The first argument of each call is the table; each
 * call closes the database when it is done.
 */
public class BibleDataLoader extends SQLiteOpenHelper {
    private final Context context;

    public BibleDataLoader(Context context) {
        super(context, "bible.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("bible.sql")) {
            // The script is split on a semicolon at a line end, so each statement must end that
            // way. A final statement with no trailing newline is kept whole.
            for (String statement : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";\n")) {
                // Blank pieces, such as whatever follows the last separator, are skipped rather
                // than run.
                if (!statement.isBlank()) db.execSQL(statement);
            }
        } catch (IOException e) {
            // A missing or unreadable script makes the open fail. Because SQLiteOpenHelper records
            // the version only after onCreate succeeds, the next open tries again.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opening for writing creates the file and runs onCreate if needed. Closing right after leaves
     * the tables ready for later reads.
     */
    public void initialize() {
        getWritableDatabase();
        close();
    }

    /**
     * Builds SELECT columns FROM table WHERE where, with values passed as ? bindings. where may
     * end with ORDER BY, since nothing is appended after it.
     */
    private Cursor query(String table, String columns, String where, String... args) {
        return getReadableDatabase().rawQuery("SELECT " + columns + " FROM " + table + " WHERE " + where, args);
    }

    public VerseData getBooks(String table, String testament) {
        // rowid order gives the books in the order the script inserted them.
        try (BibleDataLoader open = this; Cursor c = query(table, "Book", "Testament=? ORDER BY rowid", testament)) {
            VerseData data = new VerseData(c.getCount());
            for (int i = 0; c.moveToNext(); i++) data.names[i] = c.getString(0);
            return data;
        }
    }

    public VerseData getChapters(String table, String book, int first) {
        try (BibleDataLoader open = this; Cursor c = query(table, "Book, Chapter, Label, Favourite, Note", "Book=? AND Chapter>=? ORDER BY Chapter", book, String.valueOf(first))) {
            VerseData data = new VerseData(c.getCount());
            for (int i = 0; c.moveToNext(); i++) {
                data.names[i] = c.getString(0);
                data.numbers[i] = c.getInt(1);
                // The title is the row's Label plus its number; for example, a Label of "Chapter"
                // and a number of 3 give "Chapter 3".
                data.chapterTitles[i] = c.getString(2) + " " + data.numbers[i];
                data.favourites[i] = c.getInt(3) == 1;
                // The chapter's note goes into texts, index-aligned with the titles.
                data.texts[i] = c.getString(4);
            }
            return data;
        }
    }

    public VerseData getVerses(String table, String book, int chapter) {
        try (BibleDataLoader open = this; Cursor c = query(table, "Verse, Text, Highlight", "Book=? AND Chapter=? ORDER BY Verse", book, String.valueOf(chapter))) {
            VerseData data = new VerseData(c.getCount());
            for (int i = 0; c.moveToNext(); i++) {
                data.numbers[i] = c.getInt(0);
                data.texts[i] = c.getString(1);
                // The Highlight flag goes into favourites, which is the array VerseHighlighter
                // checks rows from.
                data.favourites[i] = c.getInt(2) == 1;
            }
            return data;
        }
    }

    public VerseData getNotes(String table, String book, int chapter) {
        try (BibleDataLoader open = this; Cursor c = query(table, "Note", "Book=? AND Chapter=?", book, String.valueOf(chapter))) {
            VerseData data = new VerseData(0);
            // The arrays have no rows here. The single result is notes[0], which is "" when no
            // chapter row matches.
            data.notes.add(c.moveToFirst() ? c.getString(0) : "");
            return data;
        }
    }
}
