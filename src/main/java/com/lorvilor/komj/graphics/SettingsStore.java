/*
 * Reads and writes app settings in the private preferences file named "settings". getInstance
 * builds a new wrapper on every call, but all wrappers open the same file, so a value set through
 * one is seen through any other. Setters use apply, which updates the in-memory values at once and
 * writes the file in the background.
 */
package com.lorvilor.komj.graphics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored settings: current player, language, music and sound switches, the last book opened
 * and whether the one-time message was shown. Every setter writes through.
 */
public class SettingsStore {

    private static final String CURRENT_PLAYER = "current_player";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String MUSIC_ENABLED = "music_enabled";
    private static final String SOUND_ENABLED = "sound_enabled";
    private static final String LAST_BOOK = "last_book";
    private static final String MESSAGE_SHOWN = "message_shown";

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    public int getCurrentPlayer() {
        // Defaults to -1 when no player was stored, the same "no player" value Environment starts
        // with.
        return preferences.getInt(CURRENT_PLAYER, -1);
    }

    public void setCurrentPlayer(int playerId) {
        preferences.edit().putInt(CURRENT_PLAYER, playerId).apply();
    }

    /**
     * The setters already write through; this only waits for the writes to reach the disk.
     */
    public void save() {
        preferences.edit().commit();
    }

    public String getLanguageCode() {
        // Null when no language was ever set, so readers must handle that case.
        return preferences.getString(LANGUAGE_CODE, null);
    }

    public void setLanguageCode(String code) {
        preferences.edit().putString(LANGUAGE_CODE, code).apply();
    }

    public boolean isMusicEnabled() {
        // Music and sound count as on until a setter stores false.
        return preferences.getBoolean(MUSIC_ENABLED, true);
    }

    public void setMusicEnabled(boolean enabled) {
        preferences.edit().putBoolean(MUSIC_ENABLED, enabled).apply();
    }

    public boolean isSoundEnabled() {
        return preferences.getBoolean(SOUND_ENABLED, true);
    }

    public void setSoundEnabled(boolean enabled) {
        preferences.edit().putBoolean(SOUND_ENABLED, enabled).apply();
    }

    /**
     * The last book opened, 1-based; -1 when none was.
     */
    public int getLastBookRow() {
        return preferences.getInt(LAST_BOOK, -1);
    }

    public void setLastBook(int bookNumber) {
        preferences.edit().putInt(LAST_BOOK, bookNumber).apply();
    }

    public boolean isMessageShown() {
        return preferences.getBoolean(MESSAGE_SHOWN, false);
    }

    public void setMessageShown() {
        // Only ever writes true; no method of this class clears the flag.
        preferences.edit().putBoolean(MESSAGE_SHOWN, true).apply();
    }
}
