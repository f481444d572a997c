/*
 * Value holder for one picture figure: the constructor stores the three values as given, and the
 * getters read them back, with no setter to change them later.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A can filled count quarters full (1, 2 or 4), in a colour, under a title string resource.
 */
public class PictureProblem implements Captioned {
    /**
     * No check keeps count to 1, 2 or 4, so any long is stored.
     */
    private long count;
    private int color;
    private int titleResId;

    public PictureProblem(long count, int color, int titleResId) {
        this.count = count;
        this.color = color;
        this.titleResId = titleResId;
    }

    public long getCount() {
        return count;
    }

    public int getColor() {
        return color;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
