/*
 * Drives the player screens through Robolectric and checks each outcome both on screen and in the
 * database. Each test reaches the title or start screen through Screens, taps views it finds by
 * type or by their shown text, and follows each newly started activity with Screens.next. Results
 * are read back through PlayerRepository, SettingsStore, the start screen's Environment and raw
 * SQL on DatabaseHelper. The helpers find a list row by its visible text, header buttons by
 * walking up each button's parent chain, and the change-user button in the bottom bar's last slot.
 * The deletion tests first give each player one row in each of three tables, so rowCount can show
 * whose rows a delete removed.
 */
package com.lorvilor.komj.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.db.Award;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.db.PlayerRepository;
import com.lorvilor.komj.db.ScoreRecord;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.view.BottomMenuBar;
import com.lorvilor.komj.view.CheckMarkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 3: creating, choosing and deleting players. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Test
    public void firstStartCreatesPlayerAndOpensStart() {
        Activity title = Screens.launch();
        // After the wait the title screen has started its next activity; with no player in the
        // database the test expects that activity to be NewPlayerActivity.
        Screens.wait(3000);
        NewPlayerActivity newPlayer = Screens.next(title);
        assertNotNull("no players: the title leads to the new player screen", newPlayer);
        // Only Done may sit in the header on first start; headerButtons counts buttons found
        // anywhere below the header view.
        assertEquals("no cancel button on first start", 1, headerButtons(newPlayer).size());
        assertFalse(newPlayer.doneButton.isEnabled());

        EditText name = Screens.views(newPlayer, EditText.class).get(0);
        // The 20-character "Alexandrina Victoria" is read back as its first 18 characters,
        // "Alexandrina Victor", so the field itself cuts the text.
        name.setText("Alexandrina Victoria");
        assertEquals("the name is capped at 18 characters", "Alexandrina Victor", name.getText().toString());
        assertFalse("no character chosen yet", newPlayer.doneButton.isEnabled());
        List<CheckMarkView> characters = Screens.views(newPlayer, CheckMarkView.class);
        assertEquals(10, characters.size());
        // The assertion message below expects index 7 of the ten characters to be a male
        // character.
        Screens.tap(characters.get(7));
        assertTrue(newPlayer.doneButton.isEnabled());

        Screens.tap(newPlayer.doneButton);
        StartActivity start = Screens.next(newPlayer);
        assertNotNull("Done opens the start screen", start);
        List<Player> players = players(start);
        assertEquals(1, players.size());
        Player player = players.get(0);
        assertEquals("Alexandrina Victor", player.getName());
        assertTrue("a character of the second row is male", player.isMale());
        // The new player must be current both in the stored settings and in the start screen's
        // Environment, so the two are checked separately.
        assertEquals(player.getId(), SettingsStore.getInstance(start).getCurrentPlayer());
        assertEquals(player.getId(), start.getEnvironment().getPlayerId());
        assertTrue("the start screen shows the new player", texts(start).contains("Alexandrina Victor"));
    }

    @Test
    public void emptyNameKeepsDoneDisabled() {
        Activity title = Screens.launch();
        Screens.wait(3000);
        NewPlayerActivity newPlayer = Screens.next(title);
        // A character is chosen before any name is typed, so Done must still wait for the name.
        Screens.tap(Screens.views(newPlayer, CheckMarkView.class).get(2));
        assertFalse("a character but no name", newPlayer.doneButton.isEnabled());

        EditText name = Screens.views(newPlayer, EditText.class).get(0);
        name.setText("Ada");
        assertTrue(newPlayer.doneButton.isEnabled());
        // Clearing the name disables Done again, so enablement follows every text change, not only
        // the first one.
        name.setText("");
        assertFalse("the name was erased", newPlayer.doneButton.isEnabled());

        // The keyboard action is sent straight to the field; after a short wait no activity may
        // have started and the repository must still hold no player.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.wait(10);
        assertNull("the keyboard's Done does nothing either", Screens.next(newPlayer));
        assertTrue(players(newPlayer).isEmpty());
    }

    @Test
    public void switchPlayerFromStartScreen() {
        // Screens.firstPlayer makes Ada and returns the start screen; addPlayer then makes Bo, who
        // becomes the current player.
        StartActivity start = Screens.firstPlayer("Ada");
        int ada = players(start).get(0).getId();
        start = addPlayer(start, "Bo");
        int bo = SettingsStore.getInstance(start).getCurrentPlayer();
        assertTrue(bo != ada);
        // Ada gets 40 points in book 1, chapter 1, so her row reads "Counter 40" while Bo's, with
        // no stats, reads "Counter 0".
        saveStats(ada, 1, 1, 40);

        SelectPlayerActivity select = openSelectPlayer(start);
        View adaRow = row(select, "Ada");
        assertTrue("Ada's row shows her level name and points", texts(adaRow).contains("Counter 40"));
        // Pictures are counted as ImageViews whose direct parent is Ada's row, so exactly one
        // image must belong to that row.
        assertEquals("Ada's row shows her picture", 1, Screens.views(select, ImageView.class).stream()
                .filter(image -> image.getParent() == adaRow).count());
        assertTrue("Bo's row shows his level name and points", texts(row(select, "Bo")).contains("Counter 0"));

        Screens.tap(adaRow);
        start = Screens.next(select);
        assertNotNull("choosing a player returns to the start screen", start);
        assertEquals(ada, SettingsStore.getInstance(start).getCurrentPlayer());
        assertEquals(ada, start.getEnvironment().getPlayerId());
        assertTrue(texts(start).contains("Ada"));
    }

    @Test
    public void addPlayerFromListWithCancelBackToList() {
        StartActivity start = Screens.firstPlayer("Ada");
        SelectPlayerActivity select = openSelectPlayer(start);
        // The new-player row is found by its string resource, so the match follows the app's own
        // text.
        Screens.tap(row(select, select.getString(R.string._NEW_PLAYER)));
        NewPlayerActivity newPlayer = Screens.next(select);
        assertNotNull(newPlayer);

        List<Button> buttons = headerButtons(newPlayer);
        assertEquals("a cancel button besides Done", 2, buttons.size());
        // Removing Done from the list by identity leaves the cancel button, whatever its place in
        // the header.
        buttons.remove(newPlayer.doneButton);
        Screens.tap(buttons.get(0));
        select = Screens.next(newPlayer);
        assertNotNull("cancel returns to the list", select);
        // Cancel must finish the new-player screen and return to the list without adding a player.
        assertTrue(newPlayer.isFinishing());
        assertEquals(1, players(select).size());

        Screens.tap(row(select, select.getString(R.string._NEW_PLAYER)));
        newPlayer = Screens.next(select);
        EditText name = Screens.views(newPlayer, EditText.class).get(0);
        name.setText("Bo");
        Screens.tap(Screens.views(newPlayer, CheckMarkView.class).get(4));
        // This time the keyboard's Done is used; with a name and a character it must save and open
        // the start screen as the button does.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.wait(10);
        start = Screens.next(newPlayer);
        assertNotNull("the keyboard's Done saves and opens the start screen", start);
        List<Player> players = players(start);
        assertEquals(2, players.size());
        // Bo is expected second in the repository's order, after Ada.
        assertEquals("Bo", players.get(1).getName());
        assertEquals(players.get(1).getId(), SettingsStore.getInstance(start).getCurrentPlayer());
        assertEquals(players.get(1).getId(), start.getEnvironment().getPlayerId());
    }

    @Test
    public void deletePlayerWithConfirmation() {
        StartActivity start = Screens.firstPlayer("Ada");
        int ada = players(start).get(0).getId();
        start = addPlayer(start, "Bo");
        int bo = SettingsStore.getInstance(start).getCurrentPlayer();
        // Each player gets one row in each of the three tables rowCount reads, so each counts 3
        // before the delete.
        for (int player : new int[]{ada, bo}) {
            saveStats(player, 1, 1, 40);
            saveScore(player, 1, 1, 40);
            saveBookStats(player, 1, 40);
        }

        SelectPlayerActivity select = openSelectPlayer(start);
        // The header's last button switches the list to delete mode, where tapping a row asks for
        // confirmation instead of choosing the player.
        Screens.tap(deleteButton(select));
        Screens.tap(row(select, "Ada"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("tapping a player in delete mode asks first", dialog);
        assertTrue("the question names the player", shadowMessage(dialog).contains("Ada"));
        // The negative button cancels, so both players must remain.
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("cancel keeps the player", 2, players(select).size());

        Screens.tap(row(select, "Ada"));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // After confirming, Ada and all her rows go (0 left), while Bo keeps his player entry and
        // all 3 rows.
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        List<Player> players = players(select);
        assertEquals(1, players.size());
        assertEquals(bo, players.get(0).getId());
        assertEquals("Ada's rows are gone", 0, rowCount(select, ada));
        assertEquals("Bo's rows stay", 3, rowCount(select, bo));

        // After the delete Screens.next must return a new player list activity, which no longer
        // shows Ada.
        select = Screens.next(select);
        assertNotNull("the list is shown again", select);
        assertTrue(texts(select).contains("Bo"));
        assertFalse(texts(select).contains("Ada"));
    }

    @Test
    public void deletingActivePlayerIsRefused() {
        // Ada is the only player and the current one, so she is the active player when the delete
        // is tapped.
        StartActivity start = Screens.firstPlayer("Ada");
        int ada = players(start).get(0).getId();
        saveStats(ada, 1, 1, 40);
        SelectPlayerActivity select = openSelectPlayer(start);
        Screens.tap(deleteButton(select));
        Screens.tap(row(select, "Ada"));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The dialog's message is the active-player title string rather than the delete question,
        // which tells the refusal apart.
        assertEquals(select.getString(R.string._DELETE_ACTIVE_PLAYER_TITLE), shadowMessage(dialog));
        // Even the positive button keeps Ada and her single stats row, and no new activity is
        // started.
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, players(select).size());
        assertEquals(1, rowCount(select, ada));
        assertNull("the list stays", Screens.next(select));
    }

    // From the start screen: change user, then the "new player" row, a name, a character and Done.
    private static StartActivity addPlayer(StartActivity start, String name) {
        SelectPlayerActivity select = openSelectPlayer(start);
        Screens.tap(row(select, select.getString(R.string._NEW_PLAYER)));
        NewPlayerActivity newPlayer = Screens.next(select);
        // Character index 1 is passed to createPlayer; the start screen it returns replaces the
        // caller's, which is why callers reassign start.
        return Screens.createPlayer(newPlayer, name, 1);
    }

    // The bottom bar's last button is "change user".
    private static SelectPlayerActivity openSelectPlayer(StartActivity start) {
        BottomMenuBar bar = Screens.views(start, BottomMenuBar.class).get(0);
        // Each child of the bar is a slot ViewGroup, and the tap goes to the slot's first child
        // rather than to the slot itself.
        ViewGroup slot = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        Screens.tap(slot.getChildAt(0));
        SelectPlayerActivity select = Screens.next(start);
        // Fails the calling test at once if change user opened nothing.
        assertNotNull("change user opens the player list", select);
        return select;
    }

    // The clickable row of the list that shows the given text.
    private static View row(Activity activity, String text) {
        for (TextView view : Screens.views(activity, TextView.class)) {
            // A text match alone is not enough: the TextView's parent must be a View with a click
            // listener. The first match in the order Screens.views returns wins, and no match
            // fails the test.
            if (text.contentEquals(view.getText()) && view.getParent() instanceof View
                    && ((View) view.getParent()).hasOnClickListeners()) {
                return (View) view.getParent();
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static List<Button> headerButtons(BaseTitledActivity activity) {
        List<Button> buttons = new ArrayList<>();
        for (Button button : Screens.views(activity, Button.class)) {
            // Walks up from each button until it meets the header or a parent that is not a View,
            // which ends the walk at the top of the tree.
            for (View v = button; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                // A button nested at any depth inside the header counts, and the list keeps the
                // order in which Screens.views returns the buttons.
                if (v == activity.getHeader()) {
                    buttons.add(button);
                    break;
                }
            }
        }
        return buttons;
    }

    // The header's right button.
    private static Button deleteButton(SelectPlayerActivity select) {
        List<Button> buttons = headerButtons(select);
        // The last header button in that order is taken as the one that switches delete mode.
        return buttons.get(buttons.size() - 1);
    }

    private static List<String> texts(Activity activity) {
        // Starting from the window's decor view takes in every view of the window, not only the
        // content view.
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Pre-order: a view's text comes before its children's texts, and Buttons and EditTexts
        // count too because they are TextViews.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String shadowMessage(AlertDialog dialog) {
        // The message is read through Robolectric's shadow of the dialog.
        return Shadows.shadowOf(dialog).getMessage().toString();
    }

    private static List<Player> players(Activity activity) {
        // A fresh repository per call, closed before returning, so each check sees the database as
        // it stands at that moment.
        PlayerRepository repository = new PlayerRepository(activity);
        List<Player> players = repository.getPlayers();
        repository.close();
        return players;
    }

    private static void saveStats(int player, int book, int chapter, int points) {
        ScoreRecord record = ScoreRecord.create();
        record.setPlayerId(player);
        record.setBookId(book);
        record.setChapterNumber(chapter);
        record.setPoints(points);
        // Saved with the application context, so seeding needs no activity of its own.
        record.save(RuntimeEnvironment.getApplication());
    }

    private static void saveScore(int player, int book, int chapter, int points) {
        Award award = Award.create();
        award.setPlayerId(player);
        award.setBook(book);
        award.setChapterNumber(chapter);
        award.setPoints(points);
        award.save(RuntimeEnvironment.getApplication());
    }

    // No class of the app writes ZBOOK_STATS yet.
    private static void saveBookStats(int player, int book, int points) {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Player, book and points are bound as arguments, while STARS is always written as 0.
        helper.getWritableDatabase().execSQL("INSERT INTO ZBOOK_STATS (PLAYER_FK, BOOK_FK, POINTS, STARS) VALUES (?, ?, ?, 0)",
                new Object[]{player, book, points});
        helper.close();
    }

    // The player's rows in ZCHAPTER_STATS, ZCHAPTERSCORE and ZBOOK_STATS.
    private static int rowCount(Activity activity, int player) {
        DatabaseHelper helper = new DatabaseHelper(activity);
        SQLiteDatabase database = helper.getReadableDatabase();
        int count = 0;
        // Table names are fixed strings joined into the SQL and the player id is bound; the three
        // counts are summed.
        for (String table : new String[]{"ZCHAPTER_STATS", "ZCHAPTERSCORE", "ZBOOK_STATS"}) {
            Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + table + " WHERE PLAYER_FK = ?",
                    new String[]{Integer.toString(player)});
            // COUNT(*) always yields one row, so the result of moveToFirst is not checked.
            cursor.moveToFirst();
            count += cursor.getInt(0);
            cursor.close();
        }
        helper.close();
        return count;
    }
}
