/*
 * Robolectric tests that play the first chapter of the first book from a new player's start and
 * check the countdown, the music, answer feedback, the pause overlay, and winning or losing.
 * observeMusic clears the sound singletons and collects every ShadowMediaPlayer the app creates,
 * so playing() can tell which raw tune is started. openFirstChapter builds the play screen through
 * a controller kept in playScreen, so tests can pause and resume it. Time moves only through pass,
 * which steps the clock 10 ms at a time. answer and touch pick an option by Screens.isCorrect and
 * touch its nearest ancestor that has a touch listener.
 */
package com.lorvilor.komj.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.sound.GameSounds;
import com.lorvilor.komj.sound.MusicPlayer;
import com.lorvilor.komj.sound.SoundEffects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 5: a round of the first chapter of the first book, from the app's start to the result
 * screen (time factor 8 in the content database, so the round's limit is 80 s).
 */
@RunWith(RobolectricTestRunner.class)
// Instrumenting the screens makes their System.currentTimeMillis (the round's clock) follow the
// test's clock.
@Config(instrumentedPackages = "com.lorvilor.komj.activities")
public class PlayTest {

    /**
     * The result check uses this limit. The points equal LIMIT minus 5,000 per miss minus the time
     * taken. For example, one miss and 20,000 ms give 80,000 - 5,000 - 20,000 = 55,000, within 20.
     */
    private static final int LIMIT = 80000;

    /**
     * Filled by the create listener and never cleared. JUnit makes a new test instance for each
     * test, so every test starts with an empty list.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The play screen's lifecycle, to send it to the background and back. */
    private ActivityController<PlayActivity> playScreen;

    /**
     * Lets every MediaPlayer of the app load (as a long tune) and keeps them to see what plays.
     */
    @Before
    public void observeMusic() {
        // The app starts as in a new process, with no tune state left by another test.
        ReflectionHelpers.setStaticField(GameSounds.class, "instance", null);
        ReflectionHelpers.setStaticField(MusicPlayer.class, "instance", null);
        // Every source reports a 600,000 ms length, so no tune ends by itself while a test runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void roundStartsWithTitleCountdownThenMusicClockAndFirstQuestion() {
        PlayActivity play = openFirstChapter();
        // The title is up before the countdown, and the header already counts question 1 of 10.
        assertTrue(shownTexts(play).contains("Counting and Sums:1"));
        assertEquals("1/10", headerText(play));
        assertTrue(Screens.options(play).isEmpty());

        // After 490 ms the countdown shows 3 and the countdown tune plays, not the round's tune.
        pass(490);
        assertEquals("3", play.centerText.getText().toString());
        assertTrue(playing(R.raw.kmjr_play_1));
        assertFalse(playing(R.raw.kmjr_play_2));
        pass(1000);
        assertEquals("2", play.centerText.getText().toString());
        pass(1000);
        assertEquals("1", play.centerText.getText().toString());
        assertTrue(Screens.options(play).isEmpty());
        // No pause during the countdown.
        Screens.tap(pauseIcon(play));
        play.onBackPressed();
        assertTrue(Screens.views(play, PauseOverlay.class).isEmpty());

        // The 490 + 3 × 1,000 ms countdown is over: the round's tune plays, options appear and the
        // counter is still 1/10.
        pass(1000);
        assertTrue(playing(R.raw.kmjr_play_2));
        assertTrue(Screens.options(play).size() >= 2);
        assertEquals("1/10", headerText(play));
        // The round runs from here: the pause icon is live.
        Screens.tap(pauseIcon(play));
        assertEquals(1, Screens.views(play, PauseOverlay.class).size());
    }

    // Issue 12: the countdown tune holds while the screen is in the background. Issue 15: coming
    // back starts no menu loop beside it, nor beside the round's.
    @Test
    public void tunePausesInTheBackgroundAndGoesOnWhenTheScreenComesBack() {
        openFirstChapter();
        pass(490);
        assertTrue(playing(R.raw.kmjr_play_1));
        // The controller's pause and resume stand in for the screen going to the background and
        // coming back.
        playScreen.pause();
        assertFalse(playing(R.raw.kmjr_play_1));
        playScreen.resume();
        assertTrue(playing(R.raw.kmjr_play_1));
        assertFalse(playing(R.raw.kmjr_main));
        // The countdown runs on after the resume, and 3,500 ms later the round's tune has taken
        // over.
        pass(3500);
        assertTrue(playing(R.raw.kmjr_play_2));
        assertFalse(playing(R.raw.kmjr_main));
    }

    @Test
    public void rightAnswerTicksAndMovesOnWrongAnswerCrossesAndCostsAHeart() {
        PlayActivity play = startRound();
        // Exactly one question view is on screen.
        assertEquals(1, Screens.views(play, View.class).stream()
                .filter(view -> view.getId() == R.id.question_identifier).count());
        List<View> options = Screens.options(play);
        assertTrue(options.size() >= 2 && options.size() <= 4);
        // Exactly one option is the correct answer.
        assertEquals(1, options.stream().filter(Screens::isCorrect).count());

        SoundPool effects = effects(play);
        // touch does not let time pass, so the tick, the sound and the counter change are checked
        // as they appear at once.
        touch(play, true);
        assertTrue(shown(play, R.drawable.correct_2x));
        assertFalse(shown(play, R.drawable.error_2x));
        assertTrue(shadowOf(effects).wasResourcePlayed(R.raw.kmcorrect));
        assertEquals("2/10", headerText(play));
        // After 1,500 ms the old option is gone and the next question's options are up.
        pass(1500);
        assertFalse(options.get(0).isShown());
        assertFalse(Screens.options(play).isEmpty());

        // Played sounds are cleared so the wrong answer's checks see only its own sound.
        shadowOf(effects).clearPlayed();
        assertEquals(3, yellowStars(play));
        // Right answers move on until a question with a wrong option is showing.
        while (!hasWrongOption(play)) {
            answer(play, true);
        }
        String counter = headerText(play);
        touch(play, false);
        assertTrue(shown(play, R.drawable.error_2x));
        assertTrue(shadowOf(effects).wasResourcePlayed(R.raw.kmerror));
        assertFalse(shadowOf(effects).wasResourcePlayed(R.raw.kmcorrect));
        // One heart of three is lost.
        assertEquals(2, yellowStars(play));
        // The question stays for another try; the 5 s show in the points at the round's end.
        pass(1500);
        assertEquals(counter, headerText(play));
        assertTrue(Screens.options(play).stream().anyMatch(Screens::isCorrect));
    }

    @Test
    public void pauseIconAndBackOpenTheOverlayWhoseButtonsCancelRestartAndQuit() {
        PlayActivity play = startRound();
        Screens.tap(pauseIcon(play));
        assertEquals(1, Screens.views(play, PauseOverlay.class).size());
        // Cancel closes the overlay, and the round goes on with the next answer.
        Screens.tap(button(play, "Cancel"));
        assertTrue(Screens.views(play, PauseOverlay.class).isEmpty());
        answer(play, true);
        assertEquals("2/10", headerText(play));

        play.onBackPressed();
        assertEquals(1, Screens.views(play, PauseOverlay.class).size());
        // Restart finishes this screen and starts a new play screen on the same level, from the
        // title and counter 1/10.
        Screens.tap(button(play, "Restart"));
        assertTrue(play.isFinishing());
        PlayActivity again = Screens.next(play);
        assertEquals(play.currentLevel.getLevelId(), again.currentLevel.getLevelId());
        assertTrue(shownTexts(again).contains("Counting and Sums:1"));
        assertEquals("1/10", headerText(again));

        // These 3,500 ms cover the new countdown, so the round's tune is playing when Quit stops
        // it.
        pass(3500);
        assertTrue(playing(R.raw.kmjr_play_2));
        again.onBackPressed();
        Screens.tap(button(again, "Quit"));
        assertTrue(again.isFinishing());
        assertFalse(playing(R.raw.kmjr_play_2));
        Activity chapters = Screens.next(again);
        assertTrue(chapters instanceof SelectChapterActivity);
        // Quit returns to the chapter list of the same book.
        assertEquals(1, chapters.getIntent().getIntExtra(Extras.BOOK_ID, -1));
    }

    @Test
    public void roundWonShowsHeartsLeftThenResultWithStarsAndTimeLeft() {
        PlayActivity play = startRound();
        // The uptime clock is read once the first question is up; the round's clock is measured
        // from here.
        long start = SystemClock.uptimeMillis();
        int answered = 0;
        boolean missed = false;
        while (answered < 9) {
            if (!missed && hasWrongOption(play)) {
                answer(play, false);
                missed = true;
            } else {
                answer(play, true);
                answered++;
            }
        }
        assertTrue(missed);
        assertEquals("10/10", headerText(play));
        // The tenth answer is only touched, so its 1,500 ms of feedback does not count toward the
        // elapsed time.
        long elapsed = SystemClock.uptimeMillis() - start;
        touch(play, true);
        assertTrue(playing(R.raw.kmjr_win));
        assertFalse(playing(R.raw.kmjr_fail));
        assertFalse(playing(R.raw.kmjr_play_2));
        assertTrue(shownTexts(play).contains("Great"));

        // The hearts-left display holds for 1,000 ms. At 980 ms no screen has started yet; at
        // 1,000 ms the result screen has.
        pass(980);
        assertNull(Screens.next(play));
        pass(20);
        Activity result = Screens.next(play);
        assertTrue(result instanceof ResultActivity);
        // One miss leaves two hearts, which become two stars.
        assertEquals(2, result.getIntent().getIntExtra(Extras.STARS, -1));
        int points = result.getIntent().getIntExtra(Extras.SCORE, -1);
        // The clock starts when the first question shows, at most 10 ms before `start`.
        assertTrue("points " + points, Math.abs(LIMIT - 5000 - elapsed - points) <= 20);
    }

    @Test
    public void thirdWrongAnswerLosesTheRound() {
        PlayActivity play = startRound();
        // Two misses are made, with right answers in between whenever no wrong option is showing.
        for (int wrong = 0; wrong < 2; ) {
            if (hasWrongOption(play)) {
                answer(play, false);
                wrong++;
            } else {
                answer(play, true);
            }
        }
        // After two misses the round is still running, so no stars view is shown.
        assertTrue(Screens.views(play, StarsView.class).isEmpty());
        while (!hasWrongOption(play)) {
            answer(play, true);
        }
        // The third miss takes the last heart.
        touch(play, false);
        assertEquals(0, yellowStars(play));
        // 500 ms later the fail tune has replaced the round's, Failed is shown and the options are
        // cleared.
        pass(500);
        assertTrue(playing(R.raw.kmjr_fail));
        assertFalse(playing(R.raw.kmjr_win));
        assertFalse(playing(R.raw.kmjr_play_2));
        assertTrue(shownTexts(play).contains("Failed"));
        assertTrue(Screens.options(play).isEmpty());

        pass(1000);
        // Another 1,000 ms starts the result screen with no stars and no points.
        Activity result = Screens.next(play);
        assertTrue(result instanceof ResultActivity);
        assertEquals(0, result.getIntent().getIntExtra(Extras.STARS, -1));
        assertEquals(0, result.getIntent().getIntExtra(Extras.SCORE, -1));
    }

    /** From the app's start: a new player, Play, the first book, its first chapter. */
    private PlayActivity openFirstChapter() {
        StartActivity start = Screens.firstPlayer("Ada");
        SelectChapterActivity chapters = Screens.openBook(start, 1);
        Screens.tap((View) chapters.chapterViews.get(0));
        // From here animation frames wait for the clock, so an animation does not move time on.
        ShadowChoreographer.setPaused(true);
        // The play screen is built from the intent the chapter screen started, not through
        // Screens.next. This keeps its controller for pause and resume.
        playScreen = Robolectric.buildActivity(PlayActivity.class, shadowOf(chapters).getNextStartedActivity()).setup();
        Screens.wait(10);
        return playScreen.get();
    }

    /** Opens the first chapter and runs its countdown; the first question is on screen. */
    private PlayActivity startRound() {
        PlayActivity play = openFirstChapter();
        // 3,500 ms cover the title and the 3-2-1 countdown, which end after about 3,490 ms.
        pass(3500);
        assertFalse(Screens.options(play).isEmpty());
        return play;
    }

    /**
     * Runs the clock on a frame at a time: with paused animation frames, one long wait would stop
     * at the first frame that is due.
     */
    private static void pass(int millis) {
        // Each step is at most 10 ms. For example, pass(25) waits 10, 10 and then 5.
        for (int passed = 0; passed < millis; passed += 10) {
            Screens.wait(Math.min(10, millis - passed));
        }
    }

    /** Touches the correct option, or a wrong one, and lets it play out. */
    private static void answer(PlayActivity play, boolean correct) {
        touch(play, correct);
        // 1,500 ms let the feedback play out and the next question appear, or keep the same
        // question after a miss.
        pass(1500);
    }

    /** Touches the correct option, or a wrong one, without letting it play out. */
    private static void touch(PlayActivity play, boolean correct) {
        for (View option : Screens.options(play)) {
            if (Screens.isCorrect(option) == correct) {
                View target = option;
                // The option view may not take touches itself, so the search climbs to the first
                // ancestor that has a touch listener.
                while (shadowOf(target).getOnTouchListener() == null) {
                    target = (View) target.getParent();
                }
                Screens.touch(target);
                return;
            }
        }
        // Fails when no option of the requested kind is on screen.
        throw new AssertionError("no such option");
    }

    private static boolean hasWrongOption(PlayActivity play) {
        return Screens.options(play).stream().anyMatch(option -> !Screens.isCorrect(option));
    }

    private static String headerText(PlayActivity play) {
        // Returns the first TextView inside the header in the order Screens.views gives, which is
        // the question counter.
        for (TextView text : Screens.views(play, TextView.class)) {
            if (isIn(text, play.header)) {
                return text.getText().toString();
            }
        }
        throw new AssertionError("no header text");
    }

    private static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView text : Screens.views(activity, TextView.class)) {
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The header's pause icon: its image that takes a tap. */
    private static View pauseIcon(PlayActivity play) {
        for (ImageView image : Screens.views(play, ImageView.class)) {
            // The pause icon is the header image that has a click listener.
            if (isIn(image, play.header) && image.hasOnClickListeners()) {
                return image;
            }
        }
        throw new AssertionError("no pause icon");
    }

    private static Button button(Activity activity, String text) {
        for (Button button : Screens.views(activity, Button.class)) {
            // contentEquals compares the String with the button's CharSequence text.
            if (text.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Whether an image of the drawable is on screen. */
    private static boolean shown(Activity activity, int drawable) {
        // Matches any ImageView whose drawable was created from the given resource id.
        for (ImageView image : Screens.views(activity, ImageView.class)) {
            if (image.getDrawable() != null
                    && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable) {
                return true;
            }
        }
        return false;
    }

    /** The hearts the header shows: its yellow stars. */
    private static int yellowStars(PlayActivity play) {
        int count = 0;
        for (ImageView image : Screens.views(play, ImageView.class)) {
            // Only images inside the header count, so yellow stars elsewhere on screen are left
            // out.
            if (isIn(image, play.header) && image.getDrawable() != null
                    && shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.star_yellow_shadow_2x) {
                count++;
            }
        }
        return count;
    }

    private static boolean isIn(View view, View ancestor) {
        // Walks up through parents until it reaches a parent that is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The pool the answer sounds play from, with nothing played yet. */
    private static SoundPool effects(Activity activity) {
        // The pool is a private field of the SoundEffects singleton, read by reflection. Its
        // played list is cleared so later checks see only new sounds.
        SoundPool pool = ReflectionHelpers.getField(SoundEffects.getInstance(activity), "soundPool");
        shadowOf(pool).clearPlayed();
        return pool;
    }

    /** Whether the app's player of the raw resource is playing now. */
    private boolean playing(int raw) {
        for (ShadowMediaPlayer player : players) {
            // A player counts as playing only in the STARTED state, so paused, stopped or finished
            // players are left out.
            if (player.getSourceResId() == raw && player.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }
}
