package com.lorvilor.komj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.lorvilor.komj.activities.LoadActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Drives the app as the system would: starts the launcher, runs posted delays and opens each
 * screen that a screen starts, with the intent it was started with.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts LoadActivity, the launcher. */
    public static Activity start() {
        return Robolectric.buildActivity(LoadActivity.class).setup().get();
    }

    /** Starts LoadActivity and runs its splash and fade delays; returns the title screen. */
    public static Activity launch() {
        Activity load = start();
        wait(4500);
        return next(load);
    }

    /** Runs the main looper's posted work for the given time. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the screen that the given screen started last, or returns null if it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            wait(10);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as a user would. */
    public static void tap(View view) {
        view.performClick();
        wait(10);
    }

    /** Writes what the screen shows to a PNG file. */
    public static void capture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
