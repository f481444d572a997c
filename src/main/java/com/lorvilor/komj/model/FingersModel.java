/*
 * Holds one int finger count for a hand figure, fixed at construction and not range checked; text
 * always returns null.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A number, 1 to 5, shown as a hand holding up that many fingers.
 */
public class FingersModel implements Captioned {
    private int fingerCount;

    public FingersModel(int fingerCount) {
        this.fingerCount = fingerCount;
    }

    public int getFingerCount() {
        return fingerCount;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
