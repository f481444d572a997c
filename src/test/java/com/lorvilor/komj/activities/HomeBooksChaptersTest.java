/*
 * Robolectric tests that walk a first player from the home screen through the book list and the
 * chapter list, checking what each screen shows and which screen it starts next. Each test starts
 * from Screens.firstPlayer and writes scores straight into the app database through record. It
 * then moves between activities with Screens.tap, Screens.next and onBackPressed, and reads views
 * back through the helpers at the bottom. A screen reads stored results only when it is built, so
 * record must run before the screen that should show them is created. The book list puts book n at
 * position 2n - 1 (1, 3 and 5), and the upgrade footer sits at position 7.
 */
package com.lorvilor.komj.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.LevelQuery;
import com.lorvilor.komj.db.ScoreRecord;
import com.lorvilor.komj.db.ScoreTable;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.levels.ResultRecorder;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.text.NumberFormatter;
import com.lorvilor.komj.view.BookView;
import com.lorvilor.komj.view.BottomMenuBar;
import com.lorvilor.komj.view.RowColor;
import com.lorvilor.komj.view.UpgradeBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 4: the home screen, the book list and the chapter list, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBooksChaptersTest {

    @Test
    public void homeShowsThePlayerAndLeadsToTheGame() {
        // The character part of the level picture differs between players, so the test keeps the
        // name it finds and later expects the same character at level 3.
        StartActivity home = Screens.firstPlayer("Ada");
        int ada = home.getEnvironment().getPlayerId();
        String picture = picture(home);
        assertTrue(picture, picture.matches("level1_(male|female)\\d+_2x"));
        // 400,000 points pass the free edition's level 2 threshold (360,000); the free edition
        // shows its level 2 with the name and picture of level 3, "Builder".
        record(home, ada, 1, 1, 300000, 3);
        // The two results add up to 300,000 + 100,000 = 400,000 points and 3 + 1 = 4 stars. The
        // total of 81 is three books of 27 stars each, as the book rows show.
        record(home, ada, 2, 1, 100000, 1);

        // The home screen in hand was built before the results were recorded. Going to the books
        // and back yields a new StartActivity that reads them.
        Screens.tap(home.findViewById(R.id.play_button_identifier));
        Activity books = Screens.next(home);
        assertTrue(books instanceof SelectBookActivity);
        books.onBackPressed();
        home = Screens.next(books);

        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.contains("Ada"));
        assertTrue(texts.toString(), texts.contains(NumberFormatter.format(400000)));
        assertTrue(texts.toString(), texts.contains("4/81"));
        assertTrue(texts.toString(), texts.contains("Builder"));
        assertEquals(picture.replace("level1_", "level3_"), picture(home));
        // The bar and its fill are found by drawable name, and their widths come from their layout
        // params.
        int bar = image(home, "levelbar_bg_2x").getLayoutParams().width;
        int fill = image(home, "levelbar_yellow_slice_2x").getLayoutParams().width;
        // (400,000 - 360,000) / (790,000 - 360,000) of the bar, about a tenth.
        assertTrue(bar + " " + fill, fill > 0 && fill < bar / 5);

        // The bottom bar's buttons by index are 0 for settings, 1 for achievements and 2 for
        // player selection, as the checks below show.
        ViewGroup menu = Screens.views(home, BottomMenuBar.class).get(0);
        Screens.tap(button(menu, 1));
        assertEquals(AchievementsActivity.class.getName(), started(home).getComponent().getClassName());
        // Opening achievements leaves the home screen running underneath.
        assertFalse(home.isFinishing());

        // Back on the home screen opens a quit dialog instead of leaving. The negative button only
        // closes the dialog, and only the positive button finishes the activity.
        home.onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        assertEquals(home.getString(R.string._REALLY_QUIT), shadowOf(quit).getMessage().toString());
        Screens.tap(quit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(quit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        Screens.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());

        // The old home screen is finishing after the quit, so each menu button is checked on a
        // fresh instance.
        home = reopen(home);
        Screens.tap(button(Screens.views(home, BottomMenuBar.class).get(0), 0));
        assertEquals(SettingsActivity.class.getName(), started(home).getComponent().getClassName());
        home = reopen(home);
        Screens.tap(button(Screens.views(home, BottomMenuBar.class).get(0), 2));
        assertEquals(SelectPlayerActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void booksShowTheirResultsAndLeadOn() {
        StartActivity home = Screens.firstPlayer("Ada");
        int ada = home.getEnvironment().getPlayerId();
        for (int chapter = 1; chapter <= 4; chapter++) {
            // Book 2 gets 1,000 + 2,000 + 3,000 + 4,000 = 10,000 points and 4 × 3 = 12 stars,
            // which the second row shows below.
            record(home, ada, 2, chapter, 1000 * chapter, 3);
        }
        Screens.tap(home.findViewById(R.id.play_button_identifier));
        SelectBookActivity books = Screens.next(home);

        List<BookView> rows = Screens.views(books, BookView.class);
        // Only the three book rows are BookViews; the upgrade footer is a separate view.
        assertEquals(3, rows.size());
        for (int book = 1; book <= 3; book++) {
            ImageView colour = rows.get(book - 1).findViewById(R.id.book_color_identifier);
            // Each book's colour image is tinted by a PorterDuffColorFilter, and its colour must
            // match RowColor for that row number.
            PorterDuffColorFilter tint = (PorterDuffColorFilter) colour.getDrawable().getColorFilter();
            assertEquals("book " + book, RowColor.forRow(book), tint.getColor());
        }
        assertEquals("Counting and Sums", text(rows.get(0), R.id.book_title_text_identifier));
        assertEquals("Score: 0", text(rows.get(0), R.id.book_score_text_identifier));
        assertEquals(": 0/27", text(rows.get(0), R.id.book_stars_identfier));
        assertEquals(View.INVISIBLE, rows.get(0).findViewById(R.id.crown_identifier).getVisibility());
        assertEquals("Times, Shapes and Fractions", text(rows.get(1), R.id.book_title_text_identifier));
        assertEquals("Score: " + NumberFormatter.format(10000), text(rows.get(1), R.id.book_score_text_identifier));
        assertEquals(": 12/27", text(rows.get(1), R.id.book_stars_identfier));
        ImageView crown = rows.get(1).findViewById(R.id.crown_identifier);
        assertEquals(View.VISIBLE, crown.getVisibility());
        assertEquals("crown_bronze_2x", drawableName(crown));

        // Opening book 3 makes it the last book opened, which the list scrolls to next time.
        assertEquals(0, list(books).getFirstVisiblePosition());
        // Book 3 sits at list position 5.
        SelectChapterActivity chapters = openBook(books, 3);
        assertEquals("A Bit of Everything", texts(chapters).get(0));
        chapters.onBackPressed(); // closes book 3's "mixed" message
        chapters.onBackPressed();
        // The new book list restores its scroll to the last book opened, so position 5 is found
        // relative to the first visible row.
        books = Screens.next(chapters);
        ListView list = list(books);
        assertTrue(list.getFirstVisiblePosition() > 0);
        BookView third = (BookView) list.getChildAt(5 - list.getFirstVisiblePosition());
        assertEquals("A Bit of Everything", text(third, R.id.book_title_text_identifier));
        assertTrue(third.isShown());

        // The free edition's upgrade footer opens the app's market page.
        list.performItemClick(Screens.views(books, UpgradeBanner.class).get(0), 7, 7);
        // The footer starts a VIEW intent for the app's market page instead of opening a screen.
        Intent market = started(books);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.lorvilor.komj", market.getDataString());
        // With no app for the market page the footer does nothing.
        shadowOf(books.getApplication()).checkActivities(true);
        list.performItemClick(Screens.views(books, UpgradeBanner.class).get(0), 7, 7);
        // With no app to handle the intent, the click neither starts anything nor closes the book
        // list.
        assertFalse(books.isFinishing());
    }

    @Test
    public void chaptersShowProgressAndLeadToPlay() {
        StartActivity home = Screens.firstPlayer("Ada");
        int ada = home.getEnvironment().getPlayerId();
        Screens.tap(home.findViewById(R.id.play_button_identifier));
        SelectChapterActivity chapters = openBook(Screens.next(home), 1);

        // Chapter 1 with one wrong answer: two hearts left, two stars.
        Screens.tap((View) chapters.chapterViews.get(0));
        PlayActivity play = Screens.next(chapters);
        // These 4.5 s let the chapter title and countdown run before the first question can be
        // answered.
        Screens.wait(4500);
        // A wrong answer keeps its question, so ten right answers are still needed after the miss.
        Screens.answer(play, false);
        for (int i = 0; i < 10; i++) {
            Screens.answer(play, true);
        }
        // The waits let the end-of-round display move on to the result screen, and then let that
        // screen settle before Back returns to the chapters.
        Screens.wait(3000);
        Activity result = Screens.next(play);
        Screens.wait(5000);
        result.onBackPressed();
        chapters = Screens.next(result);

        // The stored record is read directly so the points shown can be compared with what was
        // saved. The table is closed before the asserts.
        ScoreTable scores = new ScoreTable(chapters);
        ScoreRecord played = scores.find(ada, 1, 1);
        scores.close();
        assertEquals(2, played.getStars());
        View first = (View) chapters.chapterViews.get(0);
        assertEquals("Chapter 1", text(first, R.id.editText1));
        assertEquals(NumberFormatter.format(played.getPoints()), text(first, R.id.points));
        assertTrue(first.findViewById(R.id.points).isShown());
        // With two stars, star0 stays blank and star1 and star2 are yellow.
        assertEquals("star_blank_2x", drawableName(first.findViewById(R.id.star0)));
        assertEquals("star_yellow_shadow_2x", drawableName(first.findViewById(R.id.star1)));
        assertEquals("star_yellow_shadow_2x", drawableName(first.findViewById(R.id.star2)));
        assertFalse(first.findViewById(R.id.new_chapter).isShown());
        // Completing chapter 1 unlocks chapter 2, which shows NEW but no points or stars.
        View second = (View) chapters.chapterViews.get(1);
        assertTrue(second.findViewById(R.id.new_chapter).isShown());
        assertEquals("NEW", text(second, R.id.new_chapter));
        assertFalse(second.findViewById(R.id.points).isShown());
        assertFalse(second.findViewById(R.id.star2).isShown());
        assertEquals(9, chapters.chapterViews.size());
        // Chapters 3 to 9 are locked. Their rows have no points view at all, and their second
        // child is a padlock image.
        for (int i = 2; i < 9; i++) {
            View locked = (View) chapters.chapterViews.get(i);
            assertNull(locked.findViewById(R.id.points));
            ImageView padlock = (ImageView) ((ViewGroup) locked).getChildAt(1);
            assertTrue(padlock.isShown());
            assertEquals("padlock2_2x", drawableName(padlock));
        }

        // Tapping a locked chapter shows a message naming chapter 5 and the chapter to complete
        // (chapter 2), and starts nothing.
        Screens.tap((View) chapters.chapterViews.get(4));
        assertTrue(texts(chapters).toString(), texts(chapters).contains("Chapter 5 is locked"));
        assertTrue(texts(chapters).contains("Complete chapter 2 to unlock it."));
        // Back first closes the message only; the chapter screen stays open.
        chapters.onBackPressed();
        assertFalse(texts(chapters).contains("Chapter 5 is locked"));
        assertNull(started(chapters));
        assertFalse(chapters.isFinishing());

        // Back returns to the books. Book 3 of the free edition tells once that it mixes the others.
        chapters.onBackPressed();
        SelectBookActivity books = Screens.next(chapters);
        chapters = openBook(books, 3);
        // The text is read from the string resource, so the check holds whatever the text says.
        String mixed = chapters.getString(R.string._MIXED);
        assertTrue(texts(chapters).contains(mixed));
        chapters.onBackPressed();
        assertFalse(texts(chapters).contains(mixed));
        assertFalse(chapters.isFinishing());
        chapters.onBackPressed();
        books = Screens.next(chapters);
        // On the second visit to book 3, the message is no longer shown.
        chapters = openBook(books, 3);
        assertFalse(texts(chapters).contains(mixed));

        chapters.onBackPressed();
        // Chapter 2 of book 1 is unlocked by the earlier round, so tapping it starts play at book
        // 1, level 2.
        chapters = openBook(Screens.next(chapters), 1);
        Screens.tap((View) chapters.chapterViews.get(1));
        play = Screens.next(chapters);
        assertEquals(1, play.currentLevel.getBookId());
        assertEquals(2, play.currentLevel.getLevelNumber());
    }

    @Test
    public void lockedChapterDoesNotStart() {
        StartActivity home = Screens.firstPlayer("Ada");
        Screens.tap(home.findViewById(R.id.play_button_identifier));
        SelectChapterActivity chapters = openBook(Screens.next(home), 2);
        // A new player has completed nothing in book 2, so chapter 2 there is locked.
        Screens.tap((View) chapters.chapterViews.get(1));
        assertNull(started(chapters));
        assertFalse(chapters.isFinishing());
        assertTrue(texts(chapters).contains("Chapter 2 is locked"));
    }

    @Test
    public void freeEditionListsThreeBooks() {
        StartActivity home = Screens.firstPlayer("Ada");
        Screens.tap(home.findViewById(R.id.play_button_identifier));
        SelectBookActivity books = Screens.next(home);
        ListView list = list(books);
        List<String> titles = new ArrayList<>();
        // Rows are built from the adapter with no view to reuse, so rows that are not laid out are
        // counted as well. Only BookView rows add a title.
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            View row = list.getAdapter().getView(position, null, list);
            if (row instanceof BookView) {
                titles.add(text(row, R.id.book_title_text_identifier));
            }
        }
        assertEquals(List.of("Counting and Sums", "Times, Shapes and Fractions", "A Bit of Everything"), titles);
        // The upgrade footer is the last item of the list.
        assertTrue(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list) instanceof UpgradeBanner);
    }

    // Helpers

    private static void record(Activity screen, int player, int book, int chapter, int points, int stars) {
        // Each call opens its own database helper, looks up the chapter's entry, records the
        // result under the name "Ada" and closes the helper again.
        DatabaseHelper database = new DatabaseHelper(screen);
        ChapterEntry entry = new LevelQuery(database).getLevel(book, chapter);
        new ResultRecorder(database, screen).recordResult(player, "Ada", entry, points, stars);
        database.close();
    }

    /** Opens the home screen again with the intent it was opened with, as the system would. */
    private static StartActivity reopen(StartActivity home) {
        // setup() runs the create, start and resume callbacks. The short wait lets work they post
        // run before the screen is read.
        StartActivity again = Robolectric.buildActivity(StartActivity.class, home.getIntent()).setup().get();
        Screens.wait(10);
        return again;
    }

    private static SelectChapterActivity openBook(Activity books, int book) {
        ListView list = list(books);
        // Book 1 is at position 1, book 2 at 3 and book 3 at 5.
        int position = 2 * book - 1;
        // getChildAt counts only laid-out rows, so the index is taken relative to the first
        // visible position. The book's row must be on screen.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Screens.wait(10);
        return Screens.next(books);
    }

    private static ListView list(Activity books) {
        return Screens.views(books, ListView.class).get(0);
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity consumes the intent it returns and gives null when nothing was
        // started. A second call does not see the same start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View button(ViewGroup bar, int index) {
        // Each bottom-bar slot is a container whose first child is the view that takes the tap.
        return ((ViewGroup) bar.getChildAt(index)).getChildAt(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : Screens.views(activity, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static String drawableName(ImageView image) {
        // Maps the drawable's resource id, as the shadow records it, back to its resource entry
        // name.
        return image.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** The level picture: the one drawable named level<n>_<character>_2x on the screen. */
    private static String picture(Activity activity) {
        List<String> found = new ArrayList<>();
        for (ImageView view : Screens.views(activity, ImageView.class)) {
            // Drawables not created from a resource have id 0 and are skipped before their name is
            // looked up.
            if (view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() > 0
                    && drawableName(view).matches("level\\d+_.*")) {
                found.add(drawableName(view));
            }
        }
        // Exactly one level picture must be on screen; the list of names found explains any
        // failure.
        assertEquals(found.toString(), 1, found.size());
        return found.get(0);
    }

    private static ImageView image(Activity activity, String drawable) {
        for (ImageView view : Screens.views(activity, ImageView.class)) {
            if (view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() > 0
                    && drawableName(view).equals(drawable)) {
                return view;
            }
        }
        // Fails the test instead of returning null when no image uses the drawable.
        throw new AssertionError("no " + drawable + " on screen");
    }
}
