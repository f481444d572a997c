/*
 * Gives every screen its shared setup: onCreate starts ads, applies the saved language, clears two
 * navigation flags and obtains the Environment, in that order. Helpers that open another screen
 * set navigatingAway first and put the Environment into the intent, so the next screen's
 * initEnvironment can read it back. onPause uses navigatingAway to tell a move inside the app from
 * a trip to the background and records the latter in pausedInBackground. onResume restarts ads,
 * reapplies a changed language, resumes sounds only after a background pause, and finally calls
 * the onVisibilityChanged hook.
 */
package com.lorvilor.komj.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.ads.AdsController;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.db.PlayerRepository;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.sound.GameSounds;
import com.lorvilor.komj.util.LocaleParser;

import java.util.Locale;

/**
 * Base for all screens: ads, the saved language, the Environment handed from screen to
 * screen, and pausing sounds only when the app goes to the background, not when it moves to
 * another of its own screens.
 */
public class BaseActivity extends Activity {

    /**
     * Set true by startWithEnvironment and by an allowed back press, cleared in onCreate and
     * onResume, and read by onPause to decide whether leaving counts as going to the background.
     */
    private boolean navigatingAway;
    /**
     * True from a background pause until the next onResume resumes sounds; subclasses read it
     * through wasPausedInBackground.
     */
    private boolean pausedInBackground;
    private AdsController ads;
    private Environment environment;
    /**
     * Language code the screen was last set up for; it stays null until applyLocale runs, and
     * isLocaleChanged treats null as a change.
     */
    private String languageCode;

    /**
     * Compares the current lang_code string resource with the recorded code, so a resource
     * configuration change made elsewhere shows up here on the next resume.
     */
    private boolean isLocaleChanged() {
        if (languageCode == null) {
            return true;
        }

        String newLanguageCode = getResources().getString(R.string.lang_code);
        return !newLanguageCode.equals(languageCode);
    }

    /**
     * Always reports false; it is the first argument notifyVisibility passes to
     * onVisibilityChanged.
     */
    private boolean hasPendingResult() {
        return false;
    }


    /**
     * When a saved code exists and differs from the resource code, the default Locale and the
     * resource configuration are switched so later getString calls use the saved language;
     * languageCode ends up as the saved code, or as the resource code when nothing is saved.
     */
    private void applyLocale() {
        String locale = this.getResources().getString(R.string.lang_code);
        String savedLocale = SettingsStore.getInstance(this).getLanguageCode();

        if (savedLocale == null) {
            languageCode = locale;
        } else {
            if (!locale.equals(savedLocale)) {
                Configuration config = new Configuration();
                Locale currentLocale = LocaleParser.parse(savedLocale);
                Locale.setDefault(currentLocale);
                config.locale = currentLocale;
                getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
            }

            languageCode = savedLocale;
        }
    }

    /**
     * Creates the controller once per screen and calls start on every onCreate and onResume.
     */
    private void initAds() {
        if (ads == null) {
            ads = new AdsController(this);
        }

        ads.start();
    }

    /**
     * overridePendingTransition must follow startActivity, because it changes the animation of the
     * start that is already pending.
     */
    protected void startWithFade(Intent intent) {
        startWithEnvironment(intent);
        fadeTransition();
    }

    protected void addBackButton(RelativeLayout layout) {
        Button button = new Button(this);
        button.setBackgroundResource(R.drawable.statelist_back);
        button.setOnClickListener(new BackButtonClickListener(this));
        // Button size is 10% of the screen height and its margin 22% of that, e.g. a 1184 px
        // height gives 118 px and a 25 px margin from the left and bottom.
        int size = (int) (0.10 * getEnvironment().getHeight());
        int margin = (int)(0.22 * size);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.leftMargin = margin;
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.bottomMargin = margin;
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(button, params);
    }

    protected void openActivity(Class next) {
        startWithFade(new Intent(this, next));
    }

    /**
     * Called from notifyVisibility at the end of onResume; the second argument is isLocaleChanged
     * evaluated after onResume may already have reapplied the locale.
     */
    protected void onVisibilityChanged(boolean hasPendingResult, boolean shouldApplyLocale) {
        // Default implementation of no-op
    }

    /**
     * navigatingAway is set before startActivity so that this screen's coming onPause does not
     * pause sounds.
     */
    protected void startWithEnvironment(Intent intent) {
        navigatingAway = true;
        intent.putExtra("ENVIRONMENT", environment);
        startActivity(intent);
    }

    /**
     * Besides the clear-top flag, sets Extras.CLEAR_TOP so the target screen can tell how it was
     * opened.
     */
    protected void openActivityClearTop(Class next) {
        Intent i = new Intent(this, next);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra(Extras.CLEAR_TOP, true);
        startWithFade(i);
    }

    /**
     * Starts with no transition override, so the caller can apply its own, as TitleActivity does
     * with dissolveTransition.
     */
    protected void openActivityFresh(Class next) {
        Intent i = new Intent(this, next);
        startWithEnvironment(i);
    }

    protected boolean wasPausedInBackground() {
        return pausedInBackground;
    }

    /**
     * Final, so every subclass hook receives the same pair of arguments.
     */
    protected final void notifyVisibility() {
        onVisibilityChanged(hasPendingResult(), isLocaleChanged());
    }

    protected void pauseSounds() {
        GameSounds.getInstance(this).pauseMusic();
        GameSounds.getInstance(this).pauseEffects();
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen before the flag is set; the flag still takes effect because
        // onPause runs afterwards.
        super.onBackPressed();
        if (isBackAllowed()) {
            navigatingAway = true;
        }

        fadeTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAds();
        applyLocale();

        navigatingAway = false;
        pausedInBackground = false;
        // Runs last, so a subclass can use getEnvironment as soon as super.onCreate returns.
        initEnvironment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ads.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (navigatingAway == false) {
            // Neither back navigation nor a started activity: the app is
            // going to the background, so its sounds pause.
            pausedInBackground = true;
        }

        if (pausedInBackground) {
            pauseSounds();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        initAds();

        // The language is reapplied before sounds resume and before the hook, so the hook sees the
        // updated resources.
        if (isLocaleChanged()) {
            applyLocale();
        }

        // Sounds resume only after a background pause; returning from another screen of the app
        // leaves them as they are.
        if (pausedInBackground) {
            resumeSounds();
            pausedInBackground = false;
        }

        // Cleared so that the next pause is judged afresh.
        navigatingAway = false;
        notifyVisibility();
    }

    protected void resumeSounds() {
        GameSounds.getInstance(this).resumeMusic();
        GameSounds.getInstance(this).resumeEffects();
    }

    public int getScreenWidth() {
        // Reads the Environment, so calling it while the Environment is null throws a
        // NullPointerException.
        return environment.getWidth();
    }

    public int getScreenHeight() {
        return environment.getHeight();
    }

    protected Environment getEnvironment() {
        return environment;
    }

    protected void initEnvironment() {
        // Only screens that override shouldCreateEnvironment build a new Environment. Others take
        // it from the intent and get null if the extra is missing.
        environment = shouldCreateEnvironment() ?
                new Environment() :
                (Environment) getIntent().getSerializableExtra("ENVIRONMENT");
    }

    /**
     * Default false: the screen expects the Environment in its intent.
     */
    protected boolean shouldCreateEnvironment() {
        return false;
    }

    protected void fadeTransition() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    protected void dissolveTransition() {
        overridePendingTransition(R.anim.dissolve_in, R.anim.dissolve_out);
    }

    /**
     * Consulted by onBackPressed; returning false keeps a back press from counting as in-app
     * navigation.
     */
    protected boolean isBackAllowed() {
        return true;
    }

    protected Player loadPlayer() {
        int playerId = getEnvironment().getPlayerId();

        // A player id of -1 means no player was chosen, and the screen cannot go on without one.
        if (playerId == -1) {
            throw new RuntimeException("No player in start activity.");
        }

        // A repository is opened for this single lookup and closed before the player is returned.
        PlayerRepository dao = new PlayerRepository(this);
        Player selectedPlayer = dao.getPlayer(playerId);
        dao.close();
        return selectedPlayer;
    }

}
