/*
 * Options screen built as two sections of a scrolling list: an app settings menu with the music
 * and sound toggles, then an info menu, each followed by a gap row. Each toggle callback first
 * stores the new flag in SettingsStore and then switches the player or the effects to match.
 * Language, About and Back finish this screen and then open the next one, so this screen does not
 * stay in the back stack; Back goes to the start screen.
 */
package com.lorvilor.komj.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.menu.InfoListener;
import com.lorvilor.komj.activities.menu.InfoMenu;
import com.lorvilor.komj.activities.menu.SettingsListener;
import com.lorvilor.komj.activities.menu.AppSettingsMenu;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.sound.MusicPlayer;
import com.lorvilor.komj.sound.SoundEffects;

public class SettingsActivity extends ScrollingListActivity
        implements SettingsListener,
            InfoListener {

    private boolean isSoundEnabled() {
        return SettingsStore.getInstance(this).isSoundEnabled();
    }

    private boolean isMusicEnabled() {
        return SettingsStore.getInstance(this).isMusicEnabled();
    }

    @Override
    protected void buildContent() {
        // Every row in both sections uses the small row height.
        final int rowHeight = getSmallRowHeight();

        LinearLayout topContainer =  createMedalLayout();
        // Each section container is added to the list before its menu fills it.
        addSection(topContainer);
        // The menu receives the music and sound flags as currently stored.
        AppSettingsMenu topSection = new AppSettingsMenu(this, getEnvironment(), isMusicEnabled(), isSoundEnabled());
        topSection.setListener(this);
        topSection.populate(topContainer, rowHeight);

        addGapRow();

        LinearLayout middleContainer =  createMedalLayout();
        addSection(middleContainer);
        InfoMenu middleSection = new InfoMenu(this, getEnvironment());
        middleSection.setListener(this);
        middleSection.populate(middleContainer, rowHeight);

        addGapRow();
    }

    @Override
    public void onSoundToggled(boolean isEnabled) {
        SettingsStore.getInstance(this).setSoundEnabled(isEnabled);
        SoundEffects sound = SoundEffects.getInstance(this);
        if (isEnabled) {
            sound.enable();
        } else {
            sound.disable();
        }
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string._OPTIONS);
    }

    @Override
    public void onMusicToggled(boolean isEnabled) {
        SettingsStore.getInstance(this).setMusicEnabled(isEnabled);
        if (isEnabled) {
            // Enabling restarts the music and disabling stops it.
            MusicPlayer.getInstance(this).restart();
        } else {
            MusicPlayer.getInstance(this).stop();
        }
    }

    @Override
    public void onLanguageClicked() {
        // finish does not end this method, so openActivity still runs and passes on the
        // Environment with a fade.
        finish();
        openActivity(LanguageActivity.class);
    }

    @Override
    public void onFourthItemClicked() {

    }

    @Override
    public void onRateClicked() {
        // Opens the store listing for this app's own package through the market: scheme; if no app
        // handles that URI, the tap does nothing.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                .setData(Uri
                        .parse("market://details?id=" + getPackageName()));
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void onAboutClicked() {
        finish();
        openActivity(AboutActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behavior; openActivity sets navigatingAway, so the music keeps
        // playing on the way back to the start screen.
        finish();
        openActivity(StartActivity.class);
    }


}
