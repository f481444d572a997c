/*
 * Checks a fresh start with no stored players. The launcher should reach the title screen carrying
 * an Environment that has a positive screen size and player id -1. After 3 seconds, the title
 * screen should move on to the new player screen.
 */
package com.lorvilor.komj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvilor.komj.activities.NewPlayerActivity;
import com.lorvilor.komj.activities.Screens;
import com.lorvilor.komj.activities.TitleActivity;
import com.lorvilor.komj.graphics.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesTitleWithScreenSizeThenNewPlayerWithoutPlayers() {
        Activity title = Screens.launch();
        assertTrue(title instanceof TitleActivity);
        // The Environment travels as a Serializable intent extra under the key "ENVIRONMENT".
        Environment environment = (Environment) title.getIntent().getSerializableExtra("ENVIRONMENT");
        assertTrue(environment.getWidth() > 0 && environment.getHeight() > 0);
        // With no players stored, the player id is expected to be -1.
        assertEquals(-1, environment.getPlayerId());

        // Lets the title screen's delay pass before its next screen is read.
        Screens.wait(3000);
        Activity next = Screens.next(title);
        assertTrue(next instanceof NewPlayerActivity);
    }
}
