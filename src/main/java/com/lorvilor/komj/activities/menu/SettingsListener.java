package com.lorvilor.komj.activities.menu;

/**
 * Told when a row of SettingsMenu2 is tapped; the toggles pass their new state.
 */
public interface SettingsListener {

    void onLanguageClicked();

    void onMusicToggled(boolean isEnabled);

    void onSoundToggled(boolean isEnabled);

    void onFourthItemClicked();
}
