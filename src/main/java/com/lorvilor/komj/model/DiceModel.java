/*
 * Holds one int for a pips figure, fixed at construction; text always returns null, so no caption
 * text comes with it.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A number shown as a row of pips.
 */
public class DiceModel implements Captioned {
    private int value;

    public DiceModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
