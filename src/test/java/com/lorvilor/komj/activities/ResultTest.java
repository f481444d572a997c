/*
 * Plays whole rounds through the real screens and checks what the result screen records, shows and
 * offers next. Tests seed earlier results with recorded, which goes through ResultRecorder, then
 * play a chapter with playRound, answering wrong a set number of times. Afterwards they read the
 * best record through ScoreTable, the leaderboard rows from ZCHAPTERSCORE, and the captions,
 * popups and bottom-bar buttons on screen. A caption's value is taken to be the next TextView in
 * tree order, so the helpers rely on each value following its caption. Waits of 2500 ms after a
 * round let the counting and popups finish before the checks run.
 */
package com.lorvilor.komj.activities;

import static com.lorvilor.komj.activities.Screens.answer;
import static com.lorvilor.komj.activities.Screens.firstPlayer;
import static com.lorvilor.komj.activities.Screens.next;
import static com.lorvilor.komj.activities.Screens.openBook;
import static com.lorvilor.komj.activities.Screens.options;
import static com.lorvilor.komj.activities.Screens.tap;
import static com.lorvilor.komj.activities.Screens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuffColorFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.data.LevelQuery;
import com.lorvilor.komj.db.PlayerRepository;
import com.lorvilor.komj.db.ScoreRecord;
import com.lorvilor.komj.db.ScoreTable;
import com.lorvilor.komj.levels.ResultRecorder;
import com.lorvilor.komj.message.MessageLayout;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.text.NumberFormatter;
import com.lorvilor.komj.view.BottomMenuBar;
import com.lorvilor.komj.view.RowColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Issue 7: the result screen after a real round. The app's classes are instrumented so that their
 * System.currentTimeMillis follows the test clock: the round's points and the score ticker then
 * run on the same time as the posted work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lorvilor.komj")
public class ResultTest {

    /**
     * Book titles as shown on screen; a chapter header is expected as the title, a colon and the
     * chapter number.
     */
    private static final String BOOK_1 = "Counting and Sums";
    private static final String BOOK_2 = "Times, Shapes and Fractions";
    private static final String BOOK_3 = "A Bit of Everything";

    // Job 1, and a round's end: the shown points become the player's best and a leaderboard row.
    @Test
    public void roundIsRecordedAsBestAndLeaderboardRow() {
        StartActivity start = firstPlayer("Ada");
        // Book 1, chapter 1, played with one wrong answer.
        ResultActivity result = play(openBook(start, 1), 1, 1);

        int points = points(after(result, "Score"));
        assertTrue(points > 0);
        ScoreRecord best = best(result, 1, 1);
        assertEquals(points, best.getPoints());
        // A round with one wrong answer is expected to earn 2 stars.
        assertEquals(2, best.getStars());
        assertEquals(Collections.singletonList(points), leaderboard(result, 1, 1));
        // Chapter 2 was never played, so it has no best record.
        assertNull(best(result, 1, 2));
    }

    @Test
    public void worseSecondRunKeepsBestPointsAndStars() {
        StartActivity start = firstPlayer("Ada");
        // A seeded best of 70000 points and 3 stars, which a round with two wrong answers must not
        // replace.
        recorded(start, 1, 1, 70000, 3);
        ResultActivity result = play(openBook(start, 1), 1, 2);

        assertTrue(points(after(result, "Score")) < 70000);
        assertEquals(NumberFormatter.format(70000), after(result, "Your best"));
        assertEquals(NumberFormatter.format(70000), after(result, "Total score"));
        // The stars caption shows the collected total over 81, so the seeded 3 stay.
        assertEquals("3/81", after(result, "Stars"));
        ScoreRecord best = best(result, 1, 1);
        assertEquals(70000, best.getPoints());
        assertEquals(3, best.getStars());
        // The worse run still adds its own leaderboard row, making two.
        assertEquals(2, leaderboard(result, 1, 1).size());
    }

    @Test
    public void twentySixthLeaderboardRowIsPruned() {
        StartActivity start = firstPlayer("Ada");
        // Seeds 25 rows worth 1000 to 25000 points; a perfect round then adds a 26th, and the
        // lowest row, 1000, must be pruned to keep 25.
        for (int i = 1; i <= 25; i++) {
            recorded(start, 1, 1, i * 1000, 1);
        }
        assertEquals(25, leaderboard(start, 1, 1).size());
        ResultActivity result = play(openBook(start, 1), 1, 0);

        List<Integer> rows = leaderboard(result, 1, 1);
        assertEquals(25, rows.size());
        assertFalse(rows.contains(1000));
        assertTrue(rows.contains(2000));
        assertTrue(rows.contains(points(after(result, "Score"))));
    }

    // Job 2: score, best, total and stars count up from the old values; the stars fly in; the title
    // bar takes the book's colour.
    @Test
    public void screenAnimatesScoresAndShowsBookColour() {
        StartActivity start = firstPlayer("Ada");
        recorded(start, 1, 1, 40000, 3);
        SelectChapterActivity chapters = openBook(start, 2);
        tap((View) chapters.chapterViews.get(0));
        PlayActivity play = next(chapters);
        playRound(play, 1);

        // The result activity is built from the intent PlayActivity started and only created, so
        // its starting values can be read before the counting begins.
        ActivityController<ResultActivity> controller =
                Robolectric.buildActivity(ResultActivity.class, shadowOf(play).getNextStartedActivity()).create();
        ResultActivity result = controller.get();
        List<TextView> all = texts(result.getWindow().getDecorView(), new ArrayList<TextView>());
        String[] captions = {"Score", "Your best", "Total score", "Stars"};
        // Before start the screen shows the old state: 0 for this chapter's score and best, a
        // total of 40000, and 3 stars.
        String[] before = {"0", "0", NumberFormatter.format(40000), "3/81"};
        List<List<String>> seen = new ArrayList<>();
        for (int i = 0; i < captions.length; i++) {
            TextView value = valueAfter(all, captions[i]);
            assertEquals(before[i], value.getText().toString());
            // A watcher on each value records every distinct text it shows from here on.
            seen.add(watch(value));
        }
        controller.start().postCreate(null).resume().visible();
        Screens.wait(2500);

        int points = points(after(result, "Score"));
        assertTrue(shows(result, BOOK_2 + ":1"));
        assertEquals(NumberFormatter.format(points), after(result, "Your best"));
        // The total adds the new points to book 1's 40000, and one wrong answer adds 2 stars: 3 +
        // 2 = 5.
        assertEquals(NumberFormatter.format(40000 + points), after(result, "Total score"));
        assertEquals("5/81", after(result, "Stars"));
        List<String> scores = seen.get(0);
        // The score passes through more than five values, never goes down, and ends on the round's
        // points.
        assertTrue(scores.size() > 5);
        for (int i = 1; i < scores.size(); i++) {
            assertTrue(points(scores.get(i)) >= points(scores.get(i - 1)));
        }
        assertEquals(NumberFormatter.format(points), scores.get(scores.size() - 1));
        assertTrue(seen.get(1).size() > 5 && seen.get(2).size() > 5);
        // The stars count one at a time, so 4/81 appears between 3/81 and 5/81.
        assertTrue(seen.get(3).contains("4/81"));

        List<ImageView> stars = images(result, R.drawable.star_yellow_shadow_2x);
        assertEquals(2, stars.size());
        assertNotNull(stars.get(0).getAnimation());
        ImageView title = images(result, R.drawable.result_title_2x).get(0);
        // The title image is tinted with the colour RowColor gives row 2, the number of the book
        // played.
        assertEquals(RowColor.forRow(2), ((PorterDuffColorFilter) title.getDrawable().getColorFilter()).getColor());
    }

    // Job 3: level-up (name and picture), dismissed with OK, then the new silver medal, dismissed
    // with back; back then no longer leaves while a popup shows.
    @Test
    public void levelUpThenSilverMedalPopups() {
        StartActivity start = firstPlayer("Ada");
        // Six chapters at 3 stars each; chapter 7 played perfectly is expected to reach the level
        // Builder.
        for (int chapter = 1; chapter <= 6; chapter++) {
            recorded(start, 1, chapter, 50000, 3);
        }
        ResultActivity result = play(openBook(start, 1), 7, 0);
        Screens.wait(2500);

        MessageLayout levelUp = popup(result);
        assertEquals("New level: Builder", title(levelUp));
        assertEquals("Builder", after(result, "Level"));
        // The popup's top view holds the level picture as its second child, and its resource name
        // must begin with level3_.
        ImageView picture = (ImageView) ((ViewGroup) levelUp.findViewById(R.id.topview_identifier)).getChildAt(1);
        assertTrue(result.getResources().getResourceEntryName(shadowOf(picture.getDrawable()).getCreatedFromResId())
                .startsWith("level3_"));
        tap(levelUp.findViewById(R.id.ok_button_identifier));

        MessageLayout medal = popup(result);
        assertEquals("Silver medal: " + BOOK_1, title(medal));
        // Back closes the medal popup but must not finish the activity.
        result.onBackPressed();
        Screens.wait(10);
        assertNull(popup(result));
        assertFalse(result.isFinishing());
    }

    // Job 3, bronze at 10 stars; and a medal already won is not shown again. Back leaves once no
    // popup shows.
    @Test
    public void newMedalIsShownOnce() {
        StartActivity start = firstPlayer("Ada");
        // Three chapters at 3 stars give 9; a round with one wrong answer adds 2, so the total
        // passes the bronze mark of 10.
        for (int chapter = 1; chapter <= 3; chapter++) {
            recorded(start, 1, chapter, 1000, 3);
        }
        ResultActivity result = play(openBook(start, 1), 4, 1);
        Screens.wait(2500);
        assertEquals("Bronze medal: " + BOOK_1, title(popup(result)));
        tap(popup(result).findViewById(R.id.ok_button_identifier));
        assertNull(popup(result));

        // Bar button 1 replays chapter 4; the bronze medal is already won, so no popup may appear
        // again.
        tap(bar(result).get(1));
        ResultActivity again = finishRound(next(result), 1);
        Screens.wait(2500);
        assertNull(popup(again));
        // With no popup open, back leaves to book 1's chapter list.
        again.onBackPressed();
        SelectChapterActivity chapters = next(again);
        assertTrue(shows(chapters, BOOK_1));
    }

    // Job 3: gold at 27 stars in a book, then all stars collected.
    @Test
    public void goldMedalThenAllStarsPopups() {
        StartActivity start = firstPlayer("Ada");
        // Every chapter but book 3's ninth is seeded at 3 stars; a perfect round on that last
        // chapter fills book 3.
        recordedAllButLast(start, 3);
        ResultActivity result = play(openBook(start, 3), 9, 0);
        Screens.wait(2500);

        assertEquals("Gold medal: " + BOOK_3, title(popup(result)));
        tap(popup(result).findViewById(R.id.ok_button_identifier));
        assertEquals("All stars collected!", title(popup(result)));
        result.onBackPressed();
        Screens.wait(10);
        assertNull(popup(result));
        assertFalse(result.isFinishing());
    }

    // Job 3: all books completed, when the last empty chapter gets its result.
    @Test
    public void allBooksCompletedPopup() {
        StartActivity start = firstPlayer("Ada");
        // At 2 stars per chapter with one wrong answer, the last chapter completes every book
        // without all stars, so only the all-books popup shows.
        recordedAllButLast(start, 2);
        ResultActivity result = play(openBook(start, 3), 9, 1);
        Screens.wait(2500);

        assertEquals("All books completed!", title(popup(result)));
        tap(popup(result).findViewById(R.id.ok_button_identifier));
        assertNull(popup(result));
    }

    // Job 3, last chapter; and the last chapter of the last book has no "next": Repeat replays it.
    @Test
    public void lastChapterOfLastBookShowsPopupAndRepeats() {
        StartActivity start = firstPlayer("Ada");
        // Book 3's chapters 1 to 8 at 1 star, then chapter 9, its last, played with two wrong
        // answers.
        for (int chapter = 1; chapter <= 8; chapter++) {
            recorded(start, 3, chapter, 1000, 1);
        }
        ResultActivity result = play(openBook(start, 3), 9, 2);
        Screens.wait(2500);

        assertEquals("The last chapter!", title(popup(result)));
        result.onBackPressed();
        Screens.wait(10);
        assertNull(popup(result));
        TextView outcome = result.findViewById(R.id.play_button_identifier);
        // The last chapter of the last book has no next chapter, so the outcome button reads
        // Repeat and replays chapter 9.
        assertEquals("Repeat", outcome.getText().toString());
        tap(outcome);
        PlayActivity play = next(result);
        assertTrue(shows(play, BOOK_3 + ":9"));
    }

    // Job 4: the outcome button. Next book, then try again after a lost round, then next.
    @Test
    public void outcomeButtonGoesOn() {
        StartActivity start = firstPlayer("Ada");
        // Book 1's first eight chapters are seeded, so a perfect chapter 9 ends the book and the
        // button offers the next book.
        for (int chapter = 1; chapter <= 8; chapter++) {
            recorded(start, 1, chapter, 1000, 2);
        }
        ResultActivity result = play(openBook(start, 1), 9, 0);
        TextView outcome = result.findViewById(R.id.play_button_identifier);
        assertEquals("Next book", outcome.getText().toString());
        tap(outcome);
        SelectChapterActivity chapters = next(result);
        assertTrue(shows(chapters, BOOK_2));

        // Three wrong answers lose the round: the button offers Try again and the bar shows three
        // buttons instead of four.
        result = play(chapters, 1, 3);
        outcome = result.findViewById(R.id.play_button_identifier);
        assertEquals("Try again", outcome.getText().toString());
        assertEquals(3, bar(result).size());
        tap(outcome);
        PlayActivity play = next(result);
        assertTrue(shows(play, BOOK_2 + ":1"));

        // A perfect retry wins, so the button turns to Next and opens chapter 2 of book 2.
        result = finishRound(play, 0);
        outcome = result.findViewById(R.id.play_button_identifier);
        assertEquals("Next", outcome.getText().toString());
        tap(outcome);
        assertTrue(shows(next(result), BOOK_2 + ":2"));
    }

    // Job 4: the bottom bar: achievements, player selection, back to the chapters, replay.
    @Test
    public void bottomBarOpensItsScreens() {
        StartActivity start = firstPlayer("Ada");
        ResultActivity result = play(openBook(start, 1), 1, 1);
        List<Button> bar = bar(result);
        assertEquals(4, bar.size());

        // Bar order: 0 goes back to the chapters and finishes the result, 1 replays, 2 opens
        // achievements, 3 opens player selection.
        tap(bar.get(2));
        assertTrue(next(result) instanceof AchievementsActivity);
        tap(bar.get(3));
        assertTrue(next(result) instanceof SelectPlayerActivity);
        tap(bar.get(0));
        assertTrue(result.isFinishing());
        SelectChapterActivity chapters = next(result);
        assertTrue(shows(chapters, BOOK_1));

        result = play(chapters, 1, 1);
        tap(bar(result).get(1));
        PlayActivity play = next(result);
        assertTrue(shows(play, BOOK_1 + ":1"));
    }

    // Job 5: after a player change from the result, the result screen opened through CLEAR_TOP
    // goes to the start screen.
    @Test
    public void reopenedThroughClearTopGoesToStart() {
        StartActivity start = firstPlayer("Ada");
        ResultActivity result = play(openBook(start, 1), 1, 1);
        tap(bar(result).get(3));
        SelectPlayerActivity players = next(result);
        tap(newPlayerRow(players));
        NewPlayerActivity newPlayer = next(players);
        // createPlayer is expected here to lead back to a ResultActivity, which must finish at
        // once and open the start screen showing Bea.
        ResultActivity reopened = Screens.createPlayer(newPlayer, "Bea", 1);

        assertTrue(reopened.isFinishing());
        Activity startAgain = next(reopened);
        assertTrue(startAgain instanceof StartActivity);
        assertTrue(shows(startAgain, "Bea"));
    }

    // ---- helpers ----

    /** Taps the chapter, plays its round with the given number of wrong answers first, opens the result. */
    private static ResultActivity play(SelectChapterActivity chapters, int number, int wrong) {
        // chapterViews is zero-based, so chapter n sits at index n - 1.
        tap((View) chapters.chapterViews.get(number - 1));
        return finishRound(next(chapters), wrong);
    }

    private static ResultActivity finishRound(PlayActivity play, int wrong) {
        playRound(play, wrong);
        return next(play);
    }

    /** Plays the round, answering wrong the given number of times where a wrong option is left. */
    private static void playRound(PlayActivity play, int wrong) {
        // Waits for the round to begin before looking for options.
        Screens.wait(4500);
        // Each pass looks at the options shown; if wrong answers remain and a wrong option exists,
        // one is answered wrong, otherwise the right one is chosen. The loop ends when no options
        // show.
        while (!options(play).isEmpty()) {
            boolean miss = false;
            for (View option : options(play)) {
                miss |= wrong > 0 && !Screens.isCorrect(option);
            }
            answer(play, !miss);
            if (miss) {
                wrong--;
            }
        }
        // Every requested wrong answer must have found a wrong option; otherwise the round played
        // differently than asked.
        assertEquals(0, wrong);
        // Gives the round's end time to start the result screen before next reads it.
        Screens.wait(3000);
    }

    /** An earlier result of the player, recorded as the result screen records one. */
    private static void recorded(Context context, int book, int chapter, int points, int stars) {
        DatabaseHelper database = new DatabaseHelper(context);
        // Records for the repository's first player, always under the name "Ada", so it fits tests
        // where Ada is the first player.
        new ResultRecorder(database, context).recordResult(playerId(context), "Ada",
                new LevelQuery(database).getLevel(book, chapter), points, stars);
        database.close();
    }

    /** Every chapter of the three books but the last one, with 1000 points and the given stars. */
    private static void recordedAllButLast(Context context, int stars) {
        for (int book = 1; book <= 3; book++) {
            // Book 3 stops at chapter 8, leaving its chapter 9 for the test to play.
            for (int chapter = 1; chapter <= (book == 3 ? 8 : 9); chapter++) {
                recorded(context, book, chapter, 1000, stars);
            }
        }
    }

    private static int playerId(Context context) {
        PlayerRepository players = new PlayerRepository(context);
        int id = players.getPlayers().get(0).getId();
        players.close();
        return id;
    }

    private static ScoreRecord best(Context context, int book, int chapter) {
        ScoreTable table = new ScoreTable(context);
        ScoreRecord record = table.find(playerId(context), book, chapter);
        table.close();
        return record;
    }

    /** The points of the chapter's leaderboard rows (ZCHAPTERSCORE). */
    private static List<Integer> leaderboard(Context context, int book, int chapter) {
        DatabaseHelper database = new DatabaseHelper(context);
        // No player filter is applied, which fits these tests, where only one player has results.
        Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT POINTS FROM ZCHAPTERSCORE WHERE BOOK_FK = ? AND CHAPTER_NUMBER = ?",
                new String[]{Integer.toString(book), Integer.toString(chapter)});
        List<Integer> points = new ArrayList<>();
        while (cursor.moveToNext()) {
            points.add(cursor.getInt(0));
        }
        cursor.close();
        database.close();
        return points;
    }

    private static int points(String shown) {
        // Drops every non-digit before parsing, so a shown "12,345" parses as 12345; a text with
        // no digits throws.
        return Integer.parseInt(shown.replaceAll("[^0-9]", ""));
    }

    /** The text shown right after the caption. */
    private static String after(Activity activity, String caption) {
        TextView value = valueAfter(views(activity, TextView.class), caption);
        return value == null ? null : value.getText().toString();
    }

    private static TextView valueAfter(List<TextView> texts, String caption) {
        // Stops one short of the end so a match always has a following view; a caption in last
        // place returns null.
        for (int i = 0; i + 1 < texts.size(); i++) {
            if (caption.equals(texts.get(i).getText().toString())) {
                return texts.get(i + 1);
            }
        }
        return null;
    }

    private static List<TextView> texts(View view, List<TextView> found) {
        // Pre-order collection, so the list follows the on-screen tree order that valueAfter
        // depends on.
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The texts the view shows from now on. */
    private static List<String> watch(TextView view) {
        final List<String> seen = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records only changes: a text equal to the last one recorded is skipped, so
                // setting the same value again adds nothing.
                if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(s.toString())) {
                    seen.add(s.toString());
                }
            }
        });
        return seen;
    }

    private static boolean shows(Activity activity, String text) {
        for (TextView view : views(activity, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private static List<ImageView> images(Activity activity, int drawable) {
        List<ImageView> found = new ArrayList<>();
        for (ImageView image : views(activity, ImageView.class)) {
            // Matches by the resource the drawable was loaded from, read through its shadow; views
            // with no drawable are skipped.
            if (image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable) {
                found.add(image);
            }
        }
        return found;
    }

    /** The bottom bar's buttons, in order. */
    private static List<Button> bar(Activity activity) {
        List<Button> buttons = new ArrayList<>();
        for (Button button : views(activity, Button.class)) {
            // A button counts when its grandparent is the bar, since each one sits in a slot
            // inside BottomMenuBar.
            if (button.getParent().getParent() instanceof BottomMenuBar) {
                buttons.add(button);
            }
        }
        return buttons;
    }

    /** The popup on screen, or null. */
    private static MessageLayout popup(Activity activity) {
        List<MessageLayout> shown = views(activity, MessageLayout.class);
        // Only the first MessageLayout is returned, so a popup is found only after the one before
        // it has closed.
        return shown.isEmpty() ? null : shown.get(0);
    }

    private static String title(MessageLayout popup) {
        return ((TextView) popup.findViewById(R.id.title_identifier)).getText().toString();
    }

    /** The first row of the player list, "new player". */
    private static View newPlayerRow(Activity players) {
        for (View view : views(players, View.class)) {
            // The first clickable view tagged with an Integer, in tree order, is taken as the
            // new-player row.
            if (view.getTag() instanceof Integer && view.hasOnClickListeners()) {
                return view;
            }
        }
        throw new AssertionError("no new player row");
    }
}
