/*
 * Holds one int for a die-face figure, fixed at construction; nothing checks the range, and text
 * always returns null.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A number, 1 to 6, shown as a die face.
 */
public class DiceQuestion implements Captioned {
    private int value;

    public DiceQuestion(int value) {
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
