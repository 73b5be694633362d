/*
 * Drives the app through Robolectric from MainActivity. Each test starts a fresh activity and
 * idles the main looper after every action, so fragment transactions and posted work finish before
 * assertions. Tests read the screen back through the shared list view, the toolbar title and its
 * menu. Database writes run as AsyncTasks, so tests that store something wait for the serial
 * executor before reading. The assertions rely on the test data: three old-testament books, two
 * new-testament books, three chapters of Genesis and their verse texts.
 */
package com.lannorix.biblemalayalam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/** The jobs of PLAN.md, through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Expected labels of the two testament buttons, and the first old-testament book.
     */
    static final String OLD = "പഴയ നിയമം", NEW = "പുതിയ നിയമം", GENESIS = "ഉല്പത്തി";
    ActivityController<MainActivity> controller;
    MainActivity app;

    @Before
    public void start() {
        // setup runs create, start and resume, so the first page is already committed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        app = controller.get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Queues an empty task behind the serial executor and waits for it. execute() runs AsyncTasks
     * one at a time in order, so once this task has run, every earlier task has too. Idling
     * afterwards delivers any results those tasks posted.
     */
    void waitForTasks() throws Exception {
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get();
        idle();
    }

    void click(int id) {
        app.findViewById(id).performClick();
        idle();
    }

    ListView list() {
        // Each list page uses this same id, so this finds whichever book, chapter or verse list is
        // showing. It returns null on the testament page.
        return app.findViewById(R.id.bookslist);
    }

    List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Rows are the adapter's items, so verse rows include their number prefix.
        for (int i = 0; i < list().getCount(); i++) rows.add(list().getAdapter().getItem(i).toString());
        return rows;
    }

    View row(int i) {
        // Builds a fresh row from the adapter instead of reading a laid-out child, so rows off
        // screen can be checked too.
        return list().getAdapter().getView(i, null, list());
    }

    void tap(int i) {
        // The position also serves as the id, and the built row is passed so that listeners
        // reading the view still work.
        list().performItemClick(row(i), i, i);
        idle();
    }

    void tap(String book) {
        tap(rows().indexOf(book));
    }

    String title() {
        return app.getToolbar().getTitle().toString();
    }

    String menu() {
        Menu menu = app.getToolbar().getMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) titles.append(menu.getItem(i).getTitle()).append(' ');
        return titles.toString().trim();
    }

    void menuItem(int id) {
        // Runs the item as if it were tapped, with no flags.
        app.getToolbar().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    void back() {
        // Uses the activity's own back handling, which pops one page or leaves from the first.
        app.onBackPressed();
        idle();
    }

    /**
     * chapterRow is a row index, so 1 opens the second chapter listed.
     */
    void openGenesis(int chapterRow) {
        click(R.id.oldtestament);
        tap(GENESIS);
        tap(chapterRow);
    }

    @Test
    public void startsOnTestamentPageWithBothLabelsAndTheImage() {
        assertEquals(OLD, ((TextView) app.findViewById(R.id.oldtestament)).getText().toString());
        assertEquals(NEW, ((TextView) app.findViewById(R.id.newtestament)).getText().toString());
        assertEquals(View.VISIBLE, app.findViewById(R.id.imageBible).getVisibility());
    }

    @Test
    @Config(qualifiers = "w320dp-h400dp-port")
    public void smallPortraitHidesImageAndTurningTheScreenRebuildsThePage() {
        // At this small portrait size the image is hidden. After the switch to landscape, the
        // recreated activity restores its page, and the image shows.
        assertEquals(View.GONE, app.findViewById(R.id.imageBible).getVisibility());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.VISIBLE, app.findViewById(R.id.imageBible).getVisibility());
    }

    @Test
    public void eachTestamentListsOnlyItsBooksAndBackReturns() {
        click(R.id.oldtestament);
        assertEquals(List.of(GENESIS, "രൂത്ത്", "ഓബദ്യാവ്"), rows());
        assertEquals(OLD, title());
        back();
        // The testament page has no list, so list() gives null.
        assertEquals(null, list());
        click(R.id.newtestament);
        assertEquals(List.of("മത്തായി", "ഫിലേമോൻ"), rows());
        assertEquals(NEW, title());
    }

    @Test
    public void bookListsItsChaptersAndChapterItsVersesWithTheFittingMenu() {
        click(R.id.oldtestament);
        tap(GENESIS);
        assertEquals(GENESIS, title());
        assertEquals(3, list().getCount());
        tap(0);
        assertEquals(GENESIS + " : 1", title());
        assertEquals("1. ആദിയിൽ ദൈവം ആകാശവും ഭൂമിയും സൃഷ്ടിച്ചു.", rows().get(0));
        assertEquals(3, list().getCount());
        // Previous shows only after the first chapter and Next only before the last: chapter 1 of
        // 3 has no Previous, and chapter 3 has no Next.
        assertEquals("Next Favourite Note", menu());
        menuItem(R.id.next);
        assertEquals(GENESIS + " : 2", title());
        assertEquals("Previous Next Favourite Note", menu());
        menuItem(R.id.next);
        assertEquals("Previous Favourite Note", menu());
        menuItem(R.id.before);
        assertEquals(GENESIS + " : 2", title());
        assertEquals("1. ഇങ്ങനെ ആകാശവും ഭൂമിയും തികഞ്ഞു.", rows().get(0));
        back();
        // Back from the verses returns to the chapter list, which again has three rows.
        assertEquals(3, list().getCount());
        back();
        tap("ഓബദ്യാവ്");
        tap(0);
        // This book's first chapter is also its last, so neither Previous nor Next shows.
        assertEquals("Favourite Note", menu());
    }

    @Test
    public void favouriteIsStoredAndMarkedInTheChapterList() throws Exception {
        openGenesis(1);
        menuItem(R.id.favourite);
        // The toast appears at once, while the write is still queued.
        assertEquals("Added to Favourite Chapters", ShadowToast.getTextOfLatestToast().trim());
        // Waiting ensures that the chapter list rebuilt after going back reads the stored flag.
        waitForTasks();
        back();
        assertTrue(((TextView) row(1).findViewById(android.R.id.text1)).getText().toString().endsWith("★"));
        assertFalse(((TextView) row(0).findViewById(android.R.id.text1)).getText().toString().endsWith("★"));
    }

    /**
     * Opens the note dialog, returns the text it showed, types the new text and confirms. The
     * dialog must then be closed.
     */
    String note(String typed) {
        menuItem(R.id.note);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText text = (EditText) dialog.getCustomView();
        String shown = text.getText().toString();
        text.setText(typed);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return shown;
    }

    @Test
    public void noteIsStoredShownAgainAndKeptAcrossRestarts() {
        openGenesis(2);
        // Each call returns what was stored before it: first nothing, then "light", then the empty
        // note typed second.
        assertEquals("", note("light"));
        assertEquals("light", note(""));
        assertEquals("", note("first words"));
        // A new activity over the same database means the note must come from storage, not from
        // memory.
        start();
        openGenesis(2);
        assertEquals("first words", note("first words"));
        back();
        // The note shows as the second line of the third chapter's row.
        assertEquals("first words", ((TextView) row(2).findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void tappedVerseIsHighlightedWhenItsChapterOpensAgain() throws Exception {
        openGenesis(0);
        // The tap checks verse row 1 and queues its highlight.
        tap(1);
        assertTrue(list().isItemChecked(1));
        waitForTasks();
        // Going to the next chapter and back rebuilds the list from the database, so only the
        // stored row comes back checked.
        menuItem(R.id.next);
        menuItem(R.id.before);
        assertTrue(list().isItemChecked(1));
        assertFalse(list().isItemChecked(0));
    }
}
