package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Holds two clock times by reference; text always returns null, so this supplies no caption.
 */
public class QuantityPair implements Captioned {
    private ClockTime first;
    private ClockTime second;
    public QuantityPair(ClockTime first, ClockTime second) {
        this.first = first;
        this.second = second;
    }

    public ClockTime getFirst() {
        return first;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public ClockTime getSecond() {
        return second;
    }
}
