/*
 * Shows the verses of the book and chapter saved in preferences, highlighting them with
 * VerseHighlighter. Its menu offers previous and next chapter, marking the chapter as a favourite,
 * and editing its note. onCreate reads Book, Chapter and ChapterCount, which ChapterClickListener
 * writes, and onCreateOptionsMenu uses them to pick a menu variant. Moving to another chapter
 * writes its number to Chapter and passes a new VersesFragment to the activity's b method; that
 * instance then reads the number in its own onCreate.
 */
package com.lannorix.biblemalayalam.navigation.pages;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lannorix.biblemalayalam.R;
import com.lannorix.biblemalayalam.TypefaceSpan;
import com.lannorix.biblemalayalam.VerseHighlighter;
import com.lannorix.biblemalayalam.adapters.VerseListAdapter;
import com.lannorix.biblemalayalam.tasks.FavouriteUpdateTask;
import com.lannorix.biblemalayalam.data.BibleDataLoader;
import com.lannorix.biblemalayalam.data.VerseData;

public class VersesFragment extends Fragment {
    SharedPreferences prefs;
    String book;
    int chapter;
    /**
     * Set just before openChapter to chapter minus one or plus one.
     */
    int newChapter;
    int chapterCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPref", getActivity().MODE_PRIVATE);
        this.prefs = prefs;
        this.book = prefs.getString("Book", "sorry");
        this.chapter = prefs.getInt("Chapter", 1);
        // Chapter and ChapterCount both default to 1 when unset, which selects the single-chapter
        // menu.
        this.chapterCount = prefs.getInt("ChapterCount", 1);

        try {
            SpannableString spanString = new SpannableString(this.book + " : " + this.chapter);
            spanString.setSpan(new TypefaceSpan(getActivity(), "Roboto-Regular.ttf"), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            Toolbar mToolbar = ((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer) getActivity()).getToolbar();
            assert mToolbar != null;
            mToolbar.setTitle(spanString);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The order of checks matters: a one-chapter book first, then the first chapter, then the
        // last, and otherwise a middle one. Example: with chapterCount 5, chapter 1 gives
        // menuchapterone, chapter 5 gives menuchapterfull and chapter 3 gives menuverses.
        if (chapterCount==1) inflater.inflate(R.menu.menuchapter, menu);
        else if (chapter==1) inflater.inflate(R.menu.menuchapterone, menu);
        else if (chapterCount==chapter) inflater.inflate(R.menu.menuchapterfull, menu);
        else inflater.inflate(R.menu.menuverses, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.before:
                // Example: on chapter 3, before stores 2 and next stores 4. The menu picked in
                // onCreateOptionsMenu decides which of these items appear.
                this.newChapter = this.chapter - 1;
                openChapter(newChapter);
                break;
            case R.id.favourite:
                // The toast is shown as soon as the item is picked, before the task is executed.
                Toast.makeText(getActivity(), " Added to Favourite Chapters", Toast.LENGTH_SHORT).show();
                // The favourite is recorded for the "CHAPT_VIEW" source with the
                // "UPDATEFAVCHAPTERS" action for this book and chapter.
                new FavouriteUpdateTask(getActivity(), "CHAPT_VIEW", this.book, this.chapter, 0, "UPDATEFAVCHAPTERS").execute();
                break;
            case R.id.next:
                this.newChapter = this.chapter + 1;
                openChapter(newChapter);
                break;
            case R.id.note:
                // The stored note is loaded first, and the code expects at least one entry because
                // get(0) is read below.
                VerseData dataStored = new BibleDataLoader(getActivity()).getNotes("CHAPT_VIEW", this.book, this.chapter);
                MaterialDialog myDialog = new MaterialDialog.Builder(getActivity()).title("Notes").customView(R.layout.custom_view, true).positiveText("Ok").callback(new NoteDialogListener(this)).build();
                EditText myText = (EditText) myDialog.getCustomView();
                myText.setText(dataStored.notes.get(0));
                // Moving the cursor to the end lets typing continue after the existing note.
                myText.setSelection(myText.getText().length());
                myDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The new number is written to Chapter before the new fragment is handed over, since that
     * fragment reads Chapter in its onCreate.
     */
    private void openChapter(int newChapter) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("Chapter", newChapter);
        editor.apply();
        try {
            ((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer) getActivity()).b(new VersesFragment(), "");
            // The title uses the new chapter because this fragment's fields still hold the old
            // one.
            SpannableString spanString = new SpannableString(this.book + " : " + newChapter);
            spanString.setSpan(new TypefaceSpan(getActivity(), "Roboto-Regular.ttf"), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            Toolbar mToolbar = ((it.neokree.materialnavigationdrawer.MaterialNavigationDrawer) getActivity()).getToolbar();
            assert mToolbar != null;
            mToolbar.setTitle(spanString);
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.bookspage, container, false);
        ListView myList = rootView.findViewById(R.id.bookslist);
        // Verses come from the "BIBLE_WORDS" source, and the same data goes to the highlighter for
        // this list.
        VerseData data = new BibleDataLoader(getActivity()).getVerses("BIBLE_WORDS",this.book, this.chapter);
        ListAdapter myListAdapter = new VerseListAdapter(getActivity(), 1, data.texts, this.book, this.chapter, this.book);
        myList.setAdapter(myListAdapter);
        // No divider is drawn between verse rows.
        myList.setDivider(null);
        VerseHighlighter verseHighlight = new VerseHighlighter(getActivity(),myList);
        verseHighlight.highlight(this.book, this.chapter, data);
        return rootView;
    }

}
