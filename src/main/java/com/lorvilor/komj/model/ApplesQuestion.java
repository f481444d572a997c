/*
 * Holds two counts for an apples figure, fixed at construction, with nothing keeping rottenCount
 * at or below total; text always returns null, so the figure has no caption text.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A number of apples of which some are rotten; the question asks how many are left.
 */
public class ApplesQuestion implements Captioned {
    private long total;
    private long rottenCount;

    public ApplesQuestion(long total, long rottenCount) {
        this.total = total;
        this.rottenCount = rottenCount;
    }

    public long getTotal() {
        return total;
    }

    public long getRottenCount() {
        return rottenCount;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
