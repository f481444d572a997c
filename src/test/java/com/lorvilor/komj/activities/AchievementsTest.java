/*
 * Robolectric tests that drive the achievements, medals and leaderboard screens by tapping, as a
 * user would. twoPlayersWithRounds seeds two players' results through the app's own ResultRecorder
 * and returns the start screen. Each test taps a bar button by its listener's class name, or a row
 * by its text, moves on with Screens.next, and compares the visible texts against expected lists.
 * rows collects texts depth-first below the header, leaving out hidden views, buttons and empty
 * texts. ranked builds the expected leaderboard texts by sorting (name, points) pairs on points.
 */
package com.lorvilor.komj.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.data.LevelQuery;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.db.PlayerRepository;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.levels.ResultRecorder;
import com.lorvilor.komj.storage.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Issue 8: the achievements screen, the medals screen and the leaderboards, opened from the app's
 * start with the recorded rounds of two players.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    /**
     * The book name as it appears in row texts and titles.
     */
    private static final String BOOK_1 = "Counting and Sums";

    @Test
    public void achievementsFromStartAndFromAResult() {
        StartActivity start = twoPlayersWithRounds();

        // From the start screen: Bo's medals and level, then only the score lists of all books.
        tapBar(start, "AchievementsClickListener");
        BaseTitledActivity achievements = Screens.next(start);
        assertEquals("Achievements", title(achievements));
        // Bo has one medal (bronze in book 2), and 390,000 points pass the 360,000 needed for
        // level 2.
        assertEquals(Arrays.asList("Medals", "1 of 9 medals", "Gallery", "Level 2 of 5",
                "Total score", "All leaderboards"), rows(achievements));
        // Goes back to the start screen before playing a chapter from it.
        achievements.onBackPressed();

        // Bo plays chapter 1 of book 1; from the result, that chapter and book get rows too.
        ResultActivity result = playFirstChapter(start);
        // The points of the round just played; -1 if the extra is missing.
        int played = result.getIntent().getIntExtra(Extras.SCORE, -1);
        tapBar(result, "AchievementsClickListener");
        achievements = Screens.next(result);
        assertEquals(Arrays.asList("Medals", "1 of 9 medals", "Gallery", "Level 2 of 5",
                BOOK_1 + ": Chapter 1", BOOK_1 + ": Total", "Total score", "All leaderboards"),
                rows(achievements));

        // The chapter row lists every recorded run of the chapter; the book row each player's total.
        tapText(achievements, BOOK_1 + ": Chapter 1");
        BaseTitledActivity chapter = Screens.next(achievements);
        assertEquals(ChapterScoreActivity.class, chapter.getClass());
        assertEquals(BOOK_1 + ": Chapter 1", title(chapter));
        // Both of Bo's chapter 1 runs are listed separately. ranked sorts the pairs, so their
        // order in the call does not matter.
        assertEquals(ranked(new Object[] {"Bo", played}, new Object[] {"Bo", 70000},
                new Object[] {"Ada", 60000}), rows(chapter));
        chapter.onBackPressed();
        tapText(achievements, BOOK_1 + ": Total");
        BaseTitledActivity book = Screens.next(achievements);
        assertEquals(LeaderboardActivity.class, book.getClass());
        assertEquals(BOOK_1, title(book));
        // The book total counts the better of Bo's two chapter 1 runs, not their sum. Ada's
        // 420,000 is 7 × 60,000.
        assertEquals(ranked(new Object[] {"Ada", 420000}, new Object[] {"Bo", Math.max(played, 70000)}),
                rows(book));
    }

    @Test
    public void medalsShowTheCurrentPlayersMedalsPerBook() {
        StartActivity start = twoPlayersWithRounds();
        tapBar(start, "AchievementsClickListener");
        Activity achievements = Screens.next(start);
        tapText(achievements, "Medals");
        BaseTitledActivity medals = Screens.next(achievements);

        assertEquals(MedalsActivity.class, medals.getClass());
        assertEquals("Medals", title(medals));
        // The medals screen lists only the count row as text; the medals themselves are images.
        assertEquals(Collections.singletonList("1 of 9 medals"), rows(medals));
        // Bronze, silver and gold per book: Bo's bronze in book 2 is shown; Ada's book 1 medals are not Bo's.
        assertEquals(Arrays.asList("locked locked locked", "medal locked locked", "locked locked locked"),
                medalRows(medals));
    }

    @Test
    public void leaderboardsRankBothPlayers() {
        StartActivity start = twoPlayersWithRounds();
        tapBar(start, "AchievementsClickListener");
        Activity achievements = Screens.next(start);

        tapText(achievements, "Total score");
        BaseTitledActivity total = Screens.next(achievements);
        assertEquals("Total score", title(total));
        // Bo's 390,000 is 4 × 80,000 from book 2 plus 70,000 from book 1.
        assertEquals(ranked(new Object[] {"Ada", 420000}, new Object[] {"Bo", 390000}), rows(total));
        total.onBackPressed();

        tapText(achievements, "All leaderboards");
        BaseTitledActivity all = Screens.next(achievements);
        assertEquals(SelectLeaderboardActivity.class, all.getClass());
        assertEquals("Leaderboards", title(all));
        // The list is the overall total first, then each book by name.
        assertEquals(Arrays.asList("Total score", BOOK_1, "Times, Shapes and Fractions", "A Bit of Everything"),
                rows(all));
        tapText(all, "Total score");
        total = Screens.next(all);
        assertEquals(ranked(new Object[] {"Ada", 420000}, new Object[] {"Bo", 390000}), rows(total));
        total.onBackPressed();

        tapText(all, BOOK_1);
        BaseTitledActivity book = Screens.next(all);
        assertEquals(SelectBookLeaderboardActivity.class, book.getClass());
        assertEquals(BOOK_1, title(book));
        List<String> bookRows = new ArrayList<>(Collections.singletonList(BOOK_1 + ": Total"));
        // The book's selection screen shows its total row, then one row for each of its nine
        // chapters.
        for (int c = 1; c <= 9; c++) {
            bookRows.add("Chapter " + c);
        }
        assertEquals(bookRows, rows(book));

        tapText(book, BOOK_1 + ": Total");
        BaseTitledActivity bookTotal = Screens.next(book);
        assertEquals(BOOK_1, title(bookTotal));
        // No chapter is played in this test, so Bo's book 1 total is the one recorded 70,000.
        assertEquals(ranked(new Object[] {"Ada", 420000}, new Object[] {"Bo", 70000}), rows(bookTotal));
        bookTotal.onBackPressed();

        tapText(book, "Chapter 1");
        BaseTitledActivity chapter = Screens.next(book);
        assertEquals(ChapterScoreActivity.class, chapter.getClass());
        assertEquals(BOOK_1 + ": Chapter 1", title(chapter));
        assertEquals(ranked(new Object[] {"Bo", 70000}, new Object[] {"Ada", 60000}), rows(chapter));
    }

    @Test
    public void emptyLeaderboardSaysNoScores() {
        // A single player with no recorded rounds.
        StartActivity start = Screens.firstPlayer("Ada");
        tapBar(start, "AchievementsClickListener");
        Activity achievements = Screens.next(start);
        tapText(achievements, "Total score");
        BaseTitledActivity total = Screens.next(achievements);

        assertEquals("Total score", title(total));
        assertEquals(Collections.singletonList("No scores yet"), rows(total));
    }

    /**
     * Ada (created first) gets 3 stars and 60,000 points in chapters 1-7 of book 1: 420,000 points,
     * bronze and silver. Bo, created through the start screen's change-player button, gets 3 stars
     * and 80,000 points in chapters 1-4 of book 2 (bronze) and 2 stars and 70,000 points in chapter 1
     * of book 1: 390,000 points. Both reach level 2 (360,000). Returns Bo's start screen.
     */
    private static StartActivity twoPlayersWithRounds() {
        StartActivity start = Screens.firstPlayer("Ada");
        for (int c = 1; c <= 7; c++) {
            // Ada's rounds are recorded while she is the only player.
            record(start, "Ada", 1, c, 60000, 3);
        }
        // Bo is created through the app's own screens, so the returned start screen belongs to Bo.
        tapBar(start, "ChangeUserClickListener");
        SelectPlayerActivity select = Screens.next(start);
        tapText(select, "New player");
        NewPlayerActivity newPlayer = Screens.next(select);
        start = Screens.createPlayer(newPlayer, "Bo", 5);
        for (int c = 1; c <= 4; c++) {
            record(start, "Bo", 2, c, 80000, 3);
        }
        record(start, "Bo", 1, 1, 70000, 2);
        return start;
    }

    /** Records a finished round through the app's own recorder, as the result screen does. */
    private static void record(Context context, String name, int book, int chapter, int points, int stars) {
        // Stays -1 if no player has the name. If several players share the name, the last one
        // listed wins.
        int id = -1;
        PlayerRepository players = new PlayerRepository(context);
        for (Player player : players.getPlayers()) {
            if (player.getName().equals(name)) {
                id = player.getId();
            }
        }
        // The repository is closed before a DatabaseHelper is opened on the same context.
        players.close();
        DatabaseHelper database = new DatabaseHelper(context);
        new ResultRecorder(database, context).recordResult(id, name,
                new LevelQuery(database).getLevel(book, chapter), points, stars);
        database.close();
    }

    /** From the start screen: Play, the first book, its first chapter, all answers right; the result. */
    private static ResultActivity playFirstChapter(StartActivity start) {
        SelectChapterActivity chapters = Screens.openBook(start, 1);
        // Taps the first chapter's view as held by the chapter screen.
        Screens.tap((View) chapters.chapterViews.get(0));
        PlayActivity play = Screens.next(chapters);
        // Lets the round's opening pass before any options are read.
        Screens.wait(4500);
        // Answers correctly until no options remain, with a cap of 30 so the loop always ends.
        for (int i = 0; i < 30 && !Screens.options(play).isEmpty(); i++) {
            Screens.answer(play, true);
        }
        Screens.wait(3000);
        ResultActivity result = Screens.next(play);
        // Waits for the result screen's timed steps, so its score and bar buttons are in place
        // before they are used.
        Screens.wait(5000);
        return result;
    }

    /** Leaderboard rows as shown: "rank. name" then the points, for (name, points) pairs in rank order. */
    private static List<String> ranked(Object[]... entries) {
        List<Object[]> sorted = new ArrayList<>(Arrays.asList(entries));
        // Sorts descending on points. List.sort is stable, so equal points keep their argument
        // order.
        sorted.sort((a, b) -> Integer.compare((Integer) b[1], (Integer) a[1]));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            rows.add((i + 1) + ". " + sorted.get(i)[0]);
            // The "%,d" format groups digits using the default locale, so 420000 gives "420,000"
            // in an English locale.
            rows.add(String.format("%,d", (Integer) sorted.get(i)[1]));
        }
        return rows;
    }

    /** Each book row of the medals screen: "medal" for a shown medal, "locked" for a placeholder. */
    private static List<String> medalRows(Activity medals) {
        List<String> rows = new ArrayList<>();
        // A medal row is any three-child ViewGroup that is not itself a FlarpLayout and whose
        // first child is a medal cell. This skips the screen's other layouts.
        for (View view : Screens.views(medals, View.class)) {
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 3
                    && !(view instanceof FlarpLayout) && isMedal(((ViewGroup) view).getChildAt(0))) {
                ViewGroup row = (ViewGroup) view;
                List<String> cells = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    cells.add(row.getChildAt(i) instanceof FlarpLayout ? "medal" : "locked");
                }
                rows.add(String.join(" ", cells));
            }
        }
        return rows;
    }

    private static boolean isMedal(View cell) {
        // Accepts both cell kinds, so a row counts as a medal row whether its first medal is shown
        // or locked.
        return cell instanceof FlarpLayout || cell instanceof ImageView;
    }

    private static void tapBar(Activity activity, String listener) {
        for (Button button : Screens.views(activity, Button.class)) {
            // The listener is read through the Robolectric shadow, and the match is on its simple
            // class name. The first matching button is tapped.
            View.OnClickListener l = shadowOf(button).getOnClickListener();
            if (l != null && l.getClass().getSimpleName().equals(listener)) {
                Screens.tap(button);
                return;
            }
        }
        throw new AssertionError("no " + listener + " on " + activity);
    }

    /** Taps the row that shows the text. */
    private static void tapText(Activity activity, String text) {
        for (TextView view : Screens.views(activity, TextView.class)) {
            // Takes the first TextView whose text matches exactly, then climbs to the nearest
            // ancestor with a click listener, since the tap target is the row rather than the
            // text.
            if (text.equals(view.getText().toString())) {
                View row = view;
                while (!row.hasOnClickListeners()) {
                    row = (View) row.getParent();
                }
                Screens.tap(row);
                return;
            }
        }
        throw new AssertionError("no " + text + " on " + activity);
    }

    /** The texts in the screen's header. */
    private static String title(BaseTitledActivity activity) {
        // All header texts, joined with single spaces.
        return String.join(" ", texts(activity.getHeader()));
    }

    /** The texts below the header, in layout order. */
    private static List<String> rows(BaseTitledActivity activity) {
        List<String> texts = new ArrayList<>();
        // Starts at the content root and skips the whole header subtree.
        collectTexts(activity.findViewById(android.R.id.content), activity.getHeader(), texts);
        return texts;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, null, texts);
        return texts;
    }

    private static void collectTexts(View view, View skipped, List<String> texts) {
        // A hidden view prunes its whole subtree. A null skipped prunes nothing, because a view is
        // never null here.
        if (!view.isShown() || view == skipped) {
            return;
        }
        // Button labels and empty texts are left out of the collected texts.
        if (view instanceof TextView && !(view instanceof Button) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), skipped, texts);
            }
        }
    }
}
