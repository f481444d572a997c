package com.lorvilor.komj.activities;

/**
 * Hands out the six game colours in shuffled rounds for the current level. The level colour is
 * the one handed out last; it starts as a random pick.
 */
public class LevelSettings extends ShuffledPicker {
    private static LevelSettings instance;

    private int color;

    protected LevelSettings() {
        super(new int[]{
                ColorIds.FIRST,
                ColorIds.SECOND,
                ColorIds.THIRD,
                ColorIds.FOURTH,
                ColorIds.FIFTH,
                ColorIds.SIXTH});
        color = next();
    }

    public static LevelSettings getInstance() {
        if (instance == null) {
            instance = new LevelSettings();
        }
        return instance;
    }

    public int getColor() {
        return color;
    }

    @Override
    public int next() {
        color = super.next();
        return color;
    }
}
