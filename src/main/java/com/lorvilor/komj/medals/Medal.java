/*
 * Lists the three medals with their star thresholds and the string resources for their text and
 * title. They are declared in rising threshold order, so ordinal and values() order run from
 * easiest to hardest: bronze at 10 stars, silver at 20, gold at 27.
 */
package com.lorvilor.komj.medals;

import com.lorvilor.komj.R;

/**
 * The medals of a book, each won by collecting its number of stars in that book.
 */
public enum Medal {

    BRONZE(10, R.string._BRONZE_MEDAL_TEXT, R.string._BRONZE_MEDAL_TITLE),
    SILVER(20, R.string._SILVER_MEDAL_TEXT, R.string._SILVER_MEDAL_TITLE),
    GOLD(27, R.string._GOLD_MEDAL_TEXT, R.string._GOLD_MEDAL_TITLE);

    private int threshold;
    private int textResId;
    private int titleResId;

    Medal(int threshold, int textResId, int titleResId) {
        this.threshold = threshold;
        this.textResId = textResId;
        this.titleResId = titleResId;
    }

    /**
     * The stars needed in one book.
     */
    public int getThreshold() {
        return threshold;
    }

    public int getTextResId() {
        return textResId;
    }

    /**
     * A format string that takes the book title.
     */
    public int getTitleResId() {
        return titleResId;
    }
}
