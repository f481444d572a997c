/*
 * Test helpers that drive the app through Robolectric much as a user and the system would. Every
 * action (start, tap, touch, answer) ends by advancing the main looper for a fixed time so that
 * posted and delayed work runs. After that, next() takes the intent the previous screen started
 * and builds that activity with it. Screens are chained by passing each returned activity into the
 * next call. views() walks the shown view tree and underlies the finders used by createPlayer,
 * openBook and options. The only state is Robolectric's main looper and each activity's shadow, so
 * calls must follow the order in which the app starts its screens.
 */
package com.lorvilor.komj.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.view.CheckMarkView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as the system would: starts the launcher, runs posted delays and opens each
 * screen that a screen starts, with the intent it was started with.
 */
public final class Screens {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private Screens() {
    }

    /** Starts LoadActivity, the launcher. */
    public static Activity start() {
        // setup() runs create, start and resume, but nothing posted with a delay has run yet, so
        // the caller still has to advance the looper.
        return Robolectric.buildActivity(LoadActivity.class).setup().get();
    }

    /** Starts LoadActivity and runs its splash and fade delays; returns the title screen. */
    public static Activity launch() {
        Activity load = start();
        // 4500 ms of looper time lets the delayed start of the title screen be posted before
        // next() looks for it; if the launcher's delays ran longer, next() would find no intent
        // and return null.
        wait(4500);
        return next(load);
    }

    /** Runs the main looper's posted work for the given time. */
    public static void wait(int millis) {
        // idleFor moves the paused main looper's clock forward and runs every task due within that
        // span, so delayed posts fire without any real sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the screen that the given screen started last, or returns null if it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // The shadow hands over the most recent started intent and removes it, so a second call on
        // the same screen does not open the same screen again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // The cast is unchecked: the caller's T decides the type, and a wrong T only fails
            // with ClassCastException where the result is assigned.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The started intent is passed on, so the new activity sees its extras through
            // getIntent().
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // 10 ms runs whatever the new screen posted while it was being created and resumed.
            wait(10);
            return activity;
        } catch (ClassNotFoundException e) {
            // A component whose class is not on the test classpath fails the test as an assertion
            // rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Taps a view as a user would. */
    public static void tap(View view) {
        // performClick calls the click listener synchronously; the short wait then runs anything
        // the listener posted.
        view.performClick();
        wait(10);
    }

    /** Touches a view with a finger, for views that react to touch rather than click. */
    public static void touch(View view) {
        // The ACTION_DOWN at time 0 and the ACTION_UP at 10 ms share the point (1,1), which an
        // OnTouchListener sees as a tap; a click listener is not triggered by dispatching these
        // events alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        wait(10);
    }

    /** The shown views of the given type on the screen, in layout order. */
    public static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped; the rest is visited depth first, parents before their children.
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }

    /** From the app's start with no players: creates the first player and returns the start screen. */
    public static StartActivity firstPlayer(String name) {
        // Another 3000 ms lets the title screen start its next screen; the next() call assumes it
        // is NewPlayerActivity, which holds when no player is stored.
        Activity title = launch();
        wait(3000);
        NewPlayerActivity newPlayer = next(title);
        return createPlayer(newPlayer, name, 0);
    }

    /** Types the name, picks the character in the given place (0-9) and taps Done. */
    public static <T extends Activity> T createPlayer(NewPlayerActivity screen, String name, int character) {
        // The first shown EditText takes the name; a screen without one fails here with
        // IndexOutOfBoundsException.
        views(screen, EditText.class).get(0).setText(name);
        // The character index counts only shown CheckMarkViews in layout order, so 0 is the first
        // one laid out.
        tap(views(screen, CheckMarkView.class).get(character));
        tap(screen.doneButton);
        return next(screen);
    }

    /** From the start screen: Play, then the book in the given place (1-3); returns its chapter list. */
    public static SelectChapterActivity openBook(StartActivity start, int book) {
        tap(start.findViewById(R.id.play_button_identifier));
        Activity books = next(start);
        // Books sit at even list positions: book 1 is at position 0, book 2 at 2 and book 3 at 4.
        // The item click is made with a null view and id 0.
        views(books, ListView.class).get(0).performItemClick(null, 2 * (book - 1), 0);
        // 100 ms lets the list's click handling start the chapter screen before next() reads it.
        wait(100);
        return next(books);
    }

    /** The options of the question on screen, the ones that still take a touch. */
    public static List<View> options(PlayActivity play) {
        List<View> options = new ArrayList<>();
        for (View view : views(play, View.class)) {
            // An option counts only while it or one of its ancestors still has a touch listener,
            // so options whose listener has been removed drop out of the list.
            if (view.getId() == R.id.option_identifier && touchTarget(view) != null) {
                options.add(view);
            }
        }
        return options;
    }

    /** Whether the option carries the tag that marks the correct answer. */
    public static boolean isCorrect(View option) {
        // Boolean.TRUE.equals treats a missing (null) tag as false, so untagged options count as
        // wrong.
        return Boolean.TRUE.equals(option.getTag(R.id.is_correct));
    }

    /** Touches the correct option of the question on screen, or a wrong one, and lets it play out. */
    public static void answer(PlayActivity play, boolean correct) {
        // The first option in layout order whose correctness matches is touched; any others are
        // left alone.
        for (View option : options(play)) {
            if (isCorrect(option) == correct) {
                touch(touchTarget(option));
                // 1500 ms lets the answer's feedback and any following screen change run before
                // the caller looks again.
                wait(1500);
                return;
            }
        }
        // This is reached when no touchable option of the asked kind remains, for example when
        // every option on screen is correct.
        throw new AssertionError("no " + (correct ? "correct" : "wrong") + " option on screen");
    }

    private static View touchTarget(View option) {
        // The walk starts at the option itself and climbs the parents until a parent is not a
        // View, which stops it at the top of the window.
        for (View view = option; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (shadowOf(view).getOnTouchListener() != null) {
                return view;
            }
        }
        return null;
    }

    /** Writes what the screen shows to a PNG file. */
    public static void capture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The size is fixed at 720 by 1280 whatever the test device configuration is; measuring
        // and laying out with EXACTLY specs forces that size before drawing.
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
