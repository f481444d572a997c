/*
 * Orders four ranks from smallest to largest, each with a rising fraction and a string resource.
 */
package com.lorvilor.komj.model;

import com.lorvilor.komj.R;

public enum Rank {
    SMALLEST(0.50f, R.string._SMALLEST),
    SECOND_SMALLEST(0.71f, R.string._SECOND_SMALLEST),
    SECOND_LARGEST(0.87f, R.string._SECOND_LARGEST),
    LARGEST(1.00f, R.string._LARGEST);

    private float fraction;
    private int resId;

    Rank(float fraction, int resId) {
        this.fraction = fraction;
        this.resId = resId;
    }

    /**
     * Maps 0, 1 and 2 to the three lower ranks; any other index, including negatives or 5, gives
     * LARGEST.
     */
    public static Rank ofIndex(long index) {
        if (index == 0) {
            return SMALLEST;
        } else if (index == 1) {
            return SECOND_SMALLEST;
        } else if (index == 2) {
            return SECOND_LARGEST;
        } else {
            return LARGEST;
        }
    }

    public float getFraction() {
        return fraction;
    }

    public int getResId() {
        return resId;
    }

}
