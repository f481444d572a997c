/*
 * Robolectric tests of the settings screen. Each test creates a first player, opens settings
 * through the bottom bar of the start screen, then taps rows found by their shown label. The
 * assertions read the switch drawables, SettingsStore, the states of every recorded MediaPlayer
 * shadow and a private flag of SoundEffects. Players are recorded through a create listener set
 * before each test into that test instance's list. The last test parses the strings.xml files from
 * the source tree to compare the English and Swedish texts.
 */
package com.lorvilor.komj.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.sound.MusicPlayer;
import com.lorvilor.komj.sound.SoundEffects;
import com.lorvilor.komj.text.Languages;
import com.lorvilor.komj.view.BottomMenuBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Issue 9: the settings screen opened from the start screen's bottom bar, with its music, sound,
 * language, rate and about rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Every MediaPlayer the app creates, so that the test hears whether music plays. */
    private final List<MediaPlayer> mediaPlayers = new ArrayList<>();

    /**
     * Every data source is given a 600000 ms duration and no preparation delay, so
     * ShadowMediaPlayer accepts whatever source the app sets instead of throwing; the create
     * listener records every player the app builds.
     */
    @Before
    public void letMediaPlayersLoad() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mediaPlayers.add(player));
    }

    @Test
    public void musicAndSoundRowsShowAndSwitchTheirOwnPlayerAndHoldAtNextStart() throws Exception {
        StartActivity start = Screens.firstPlayer("Ada");
        // Music is already playing once the first player exists, before settings is touched.
        assertTrue(musicPlaying());
        SettingsActivity settings = openSettings(start);
        assertEquals(R.drawable.sound_on, toggleIcon(row(settings, R.string._MUSIC)));
        assertEquals(R.drawable.sound_on, toggleIcon(row(settings, R.string._SOUND)));

        Screens.tap(row(settings, R.string._MUSIC));
        assertEquals(R.drawable.sound_off, toggleIcon(row(settings, R.string._MUSIC)));
        assertEquals(R.drawable.sound_on, toggleIcon(row(settings, R.string._SOUND)));
        assertFalse(SettingsStore.getInstance(settings).isMusicEnabled());
        assertTrue(SettingsStore.getInstance(settings).isSoundEnabled());
        assertFalse(musicPlaying());
        // Every recorded player must be in END, so switching music off releases the players rather
        // than only pausing them.
        assertEquals(mediaPlayers.size(), players(ShadowMediaPlayer.State.END));
        // Switching music off leaves the sound effects switch alone.
        assertTrue(soundEffectsEnabled());

        // Back returns to the start screen; the settings screen opened again shows the stored flags.
        settings.onBackPressed();
        // next() finds an intent here, so back from settings starts a StartActivity instead of
        // only finishing.
        Activity back = Screens.next(settings);
        assertTrue(back instanceof StartActivity);
        settings = openSettings((StartActivity) back);
        assertEquals(R.drawable.sound_off, toggleIcon(row(settings, R.string._MUSIC)));
        assertEquals(R.drawable.sound_on, toggleIcon(row(settings, R.string._SOUND)));

        Screens.tap(row(settings, R.string._SOUND));
        assertEquals(R.drawable.sound_off, toggleIcon(row(settings, R.string._SOUND)));
        assertFalse(SettingsStore.getInstance(settings).isSoundEnabled());
        assertFalse(soundEffectsEnabled());
        assertFalse(musicPlaying());

        Screens.tap(row(settings, R.string._MUSIC));
        Screens.tap(row(settings, R.string._SOUND));
        // Both switches on again bring the music back at once.
        assertTrue(musicPlaying());
        assertTrue(soundEffectsEnabled());
        // A launch in the same process starts the players again and releases the earlier ones.
        Screens.launch();
        // Exactly one player is STARTED, so the players from before this launch are no longer
        // running.
        assertEquals(1, players(ShadowMediaPlayer.State.STARTED));
        Screens.tap(row(settings, R.string._MUSIC));
        // This tap leaves music off stored for the next part.
        assertFalse(musicPlaying());

        // Next start, music off and sound on stored, with the players left the other way round as
        // a new process may find them: the launcher brings them to the stored choice.
        SoundEffects.getInstance(settings).disable();
        MusicPlayer.getInstance(settings).start();
        Activity title = Screens.launch();
        // The launcher's chain ends at the title screen even though the players were left against
        // the stored choice.
        assertTrue(title instanceof TitleActivity);
        assertFalse(musicPlaying());
        assertTrue(soundEffectsEnabled());
    }

    @Test
    public void choosingALanguageStoresItsCodeAndSwitchesTheTexts() {
        SettingsActivity settings = openSettings(Screens.firstPlayer("Ada"));
        Screens.tap(row(settings, R.string._LANGUAGE));
        LanguageActivity languages = Screens.next(settings);
        assertNotNull(languages);
        // The language list holds exactly these two labels, in layout order.
        assertEquals(Arrays.asList("English", "Svenska"), new ArrayList<>(rows(languages).keySet()));

        Screens.tap(rows(languages).get("Svenska"));
        // The code is stored as soon as the row is tapped.
        assertEquals("sv", SettingsStore.getInstance(languages).getLanguageCode());
        // Choosing a language starts a new settings screen, so its texts are loaded in the new
        // language.
        settings = Screens.next(languages);
        assertTrue(shows(settings, "Inställningar"));
        // containsAll only requires these labels to be present, so further rows would not fail the
        // test.
        assertTrue(rows(settings).keySet().containsAll(Arrays.asList("Språk", "Musik", "Ljud", "Betygsätt", "Om spelet")));
    }

    @Test
    public void chosenLanguageHoldsOnTheNextScreens() {
        StartActivity start = Screens.firstPlayer("Ada");
        // Before any choice the start screen shows English.
        assertEquals("Play", ((TextView) start.findViewById(R.id.play_button_identifier)).getText().toString());
        SettingsActivity settings = openSettings(start);
        Screens.tap(row(settings, R.string._LANGUAGE));
        LanguageActivity languages = Screens.next(settings);
        Screens.tap(rows(languages).get("Svenska"));
        settings = Screens.next(languages);

        settings.onBackPressed();
        start = Screens.next(settings);
        assertEquals("Spela", ((TextView) start.findViewById(R.id.play_button_identifier)).getText().toString());

        // Back in English the same screen shows English again.
        settings = openSettings(start);
        Screens.tap(row(settings, R.string._LANGUAGE));
        languages = Screens.next(settings);
        Screens.tap(rows(languages).get("English"));
        settings = Screens.next(languages);
        settings.onBackPressed();
        start = Screens.next(settings);
        assertEquals("Play", ((TextView) start.findViewById(R.id.play_button_identifier)).getText().toString());
    }

    @Test
    public void rateOpensTheMarketPage() {
        SettingsActivity settings = openSettings(Screens.firstPlayer("Ada"));
        Screens.tap(row(settings, R.string._RATE));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The rate row starts an ACTION_VIEW intent for the app's store page, and the settings
        // screen stays open.
        assertEquals("market://details?id=com.lorvilor.komj", intent.getDataString());
        assertFalse(settings.isFinishing());

        // With no app for the market page the tap does nothing.
        shadowOf(settings.getApplication()).checkActivities(true);
        Screens.tap(row(settings, R.string._RATE));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheAboutTextAndBackReturnsToSettings() {
        SettingsActivity settings = openSettings(Screens.firstPlayer("Ada"));
        Screens.tap(row(settings, R.string._ABOUT));
        AboutActivity about = Screens.next(settings);
        assertNotNull(about);
        assertTrue(shows(about, "About"));
        assertTrue(shows(about, about.getString(R.string._ABOUT_TEXT)));
        // The start of the about text is pinned so that the English text cannot be swapped
        // unnoticed.
        assertTrue(about.getString(R.string._ABOUT_TEXT).startsWith("Komj is a maths game"));

        about.onBackPressed();
        assertTrue(Screens.next(about) instanceof SettingsActivity);
    }

    @Test
    public void swedishTranslatesEveryStringAndLanguagesListsBothFolders() throws Exception {
        Map<String, String> english = strings("values");
        Map<String, String> swedish = strings("values-sv");
        // These two keys are removed from the English set only, so values-sv must not define them
        // either; if it did they would show up in extra.
        english.remove("app_name");
        english.remove("db_name");
        Set<String> missing = new TreeSet<>(english.keySet());
        missing.removeAll(swedish.keySet());
        Set<String> extra = new TreeSet<>(swedish.keySet());
        extra.removeAll(english.keySet());
        assertEquals("missing in values-sv", Collections.emptySet(), missing);
        assertEquals("only in values-sv", Collections.emptySet(), extra);
        for (Map.Entry<String, String> entry : swedish.entrySet()) {
            // A Swedish text may be empty only where the English one is empty too; english.get
            // never returns null here because the extra check has already passed.
            assertFalse(entry.getKey(), entry.getValue().isEmpty() && !english.get(entry.getKey()).isEmpty());
        }
        // The Languages array order is fixed: index 0 carries the English folder's lang_code and
        // index 1 the Swedish one's.
        assertEquals(2, Languages.LANGUAGES.length);
        assertEquals(english.get("lang_code"), Languages.LANGUAGES[0].getCode());
        assertEquals(swedish.get("lang_code"), Languages.LANGUAGES[1].getCode());
        assertEquals("en", english.get("lang_code"));
        assertEquals("sv", swedish.get("lang_code"));
    }

    /** Taps the settings button of the start screen's bottom bar. */
    private static SettingsActivity openSettings(StartActivity start) {
        BottomMenuBar bar = start.findViewById(R.id.button_array_identifier);
        for (Button button : Screens.views(start, Button.class)) {
            // The settings button is the bar button whose background was inflated from the
            // settings state list; buttons outside the bar are skipped even if they share that
            // background.
            if (isIn(button, bar) && shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.statelist_settings) {
                Screens.tap(button);
                SettingsActivity settings = Screens.next(start);
                assertNotNull(settings);
                return settings;
            }
        }
        throw new AssertionError("no settings button on the start screen");
    }

    private static boolean isIn(View view, View ancestor) {
        // The view itself counts as inside, so isIn(bar, bar) is true.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The rows of the screen's menus, by their label, in order. */
    private static Map<String, View> rows(Activity activity) {
        // A LinkedHashMap keeps layout order; on a duplicate label the later row replaces the
        // value but the key keeps its first position.
        Map<String, View> rows = new LinkedHashMap<>();
        for (TextView text : Screens.views(activity, TextView.class)) {
            // A row is any parent of a TextView whose tag is an Integer; the text becomes its key.
            if (text.getParent() instanceof View && ((View) text.getParent()).getTag() instanceof Integer) {
                rows.put(text.getText().toString(), (View) text.getParent());
            }
        }
        return rows;
    }

    private static View row(Activity activity, int label) {
        // The label is resolved in the activity's current language, and a missing row fails with
        // the label as the message.
        View row = rows(activity).get(activity.getString(label));
        assertNotNull(activity.getString(label), row);
        return row;
    }

    /** The drawable the row's switch shows. */
    private static int toggleIcon(View row) {
        // A row without a switch_identifier child gives null and fails with NullPointerException.
        ImageView icon = row.findViewById(R.id.switch_identifier);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static boolean shows(Activity activity, String text) {
        for (TextView view : Screens.views(activity, TextView.class)) {
            // Only the full text matches; a TextView containing the text among other words does
            // not count.
            if (view.getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private boolean musicPlaying() {
        return players(ShadowMediaPlayer.State.STARTED) > 0;
    }

    /** How many of the app's players are in the given state. */
    private int players(ShadowMediaPlayer.State state) {
        int count = 0;
        for (MediaPlayer player : mediaPlayers) {
            // Players the app has released still count, in END state, because the list is never
            // pruned.
            if (shadowOf(player).getState() == state) {
                count++;
            }
        }
        return count;
    }

    /** SoundEffects shows its switch through nothing public: its private flag is read. */
    private static boolean soundEffectsEnabled() throws Exception {
        // The field is read by name, so renaming it in SoundEffects fails these tests with
        // NoSuchFieldException.
        Field enabled = SoundEffects.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // SoundEffects is reached through the application context, so this reads the same instance
        // the screens use.
        return enabled.getBoolean(SoundEffects.getInstance(RuntimeEnvironment.getApplication()));
    }

    private static Map<String, String> strings(String folder) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/" + folder + "/strings.xml")).getElementsByTagName("string");
        Map<String, String> strings = new TreeMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            // Only string elements are read, keyed by name in sorted order; getTextContent
            // flattens nested markup, and a repeated name keeps its last text.
            strings.put(element.getAttribute("name"), element.getTextContent());
        }
        return strings;
    }
}
