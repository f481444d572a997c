/*
 * Walks the app from its launcher one screen at a time under Robolectric. It saves a numbered PNG
 * of each screen, waits 4.5 seconds, then asks Screens for the next one until none is left. The
 * simple class name of the last screen reached is then written to a text file and printed.
 */
package com.lorvilor.komj;

import android.app.Activity;

import com.lorvilor.komj.activities.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the app in its host, Robolectric: the launcher with its splash, fade and title delays.
 * Writes a PNG of each screen it reaches and the name of the last one under target/screens/.
 * Run with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        Activity screen = Screens.start();
        Activity last = screen;
        // The loop ends when Screens.next returns null. Numbering from 1 keeps the PNG files in
        // visit order.
        for (int n = 1; screen != null; n++) {
            last = screen;
            Screens.capture(screen, new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png"));
            // Gives timed transitions a chance to fire before checking for a next screen.
            Screens.wait(4500);
            screen = Screens.next(screen);
        }
        // last is never null here because it starts as the first screen.
        String name = last.getClass().getSimpleName();
        Files.write(new File(dir, "last-screen.txt").toPath(), name.getBytes(StandardCharsets.UTF_8));
        System.out.println("The app ends on " + name);
    }
}
