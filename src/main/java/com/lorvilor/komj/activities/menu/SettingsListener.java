/*
 * Four callbacks: two plain row taps and two switches that pass on their new on or off state.
 */
package com.lorvilor.komj.activities.menu;

/**
 * Told when a row of AppSettingsMenu is tapped; the toggles pass their new state.
 */
public interface SettingsListener {

    void onLanguageClicked();

    void onMusicToggled(boolean isEnabled);

    void onSoundToggled(boolean isEnabled);

    void onFourthItemClicked();
}
