package com.lorvilor.komj.activities;

/**
 * The same colour picker as LevelSettings, with its own rounds and colour for the whole session.
 */
public class SessionSettings extends LevelSettings {
    private static SessionSettings instance;

    public static SessionSettings getInstance() {
        if (instance == null) {
            instance = new SessionSettings();
        }
        return instance;
    }
}
