/*
 * Holds the string keys that screens use for intent extras; an alias is the same string as another
 * key, not a new key. Because aliases share a value, putting extras under two names of one group,
 * such as LEVEL_ID and CHAPTER_ID, leaves only the last value in the intent.
 */
package com.lorvilor.komj.graphics;

/**
 * Intent extra keys. A key that one screen puts and another reads under another name holds the
 * same string.
 */
public final class Extras {

    public static final String BOOK_ID = "BOOK_ID";
    /**
     * RECORD_ID is the same key as BOOK_ID, so a reader under either name gets what was put under
     * the other.
     */
    public static final String RECORD_ID = BOOK_ID;
    public static final String CHAPTER_NUMBER = "CHAPTER_NUMBER";
    public static final String LEVEL_ID = "LEVEL_ID";
    public static final String CHAPTER_ID = LEVEL_ID;
    public static final String LEVEL = LEVEL_ID;
    public static final String LEVEL_NUMBER = "LEVEL_NUMBER";
    public static final String SELECTED_CHAPTER = LEVEL_NUMBER;
    public static final String STARS = "STARS";
    public static final String HEARTS = STARS;
    public static final String SCORE = "SCORE";
    public static final String REMAINING_TIME = SCORE;
    public static final String LEADERBOARD_ID = "LEADERBOARD_ID";
    public static final String CATEGORY = LEADERBOARD_ID;
    /**
     * FROM_RESULT, CHANGE_PLAYER and RETURN_TO_RESULT are one key and cannot be set independently.
     */
    public static final String FROM_RESULT = "FROM_RESULT";
    public static final String CHANGE_PLAYER = FROM_RESULT;
    public static final String RETURN_TO_RESULT = FROM_RESULT;
    public static final String FIRST_PLAYER = "FIRST_PLAYER";
    public static final String FROM_MENU = FIRST_PLAYER;
    public static final String CLEAR_TOP = "CLEAR_TOP";
    public static final String RESTART = CLEAR_TOP;
    public static final String ACHIEVEMENT_BOOK_ID = "ACHIEVEMENT_BOOK_ID";
    public static final String ACHIEVEMENT_LEVEL_NUMBER = "ACHIEVEMENT_LEVEL_NUMBER";
    public static final String ACHIEVEMENT_BOOK_TITLE = "ACHIEVEMENT_BOOK_TITLE";

    private Extras() {
    }
}
