/*
 * Holds an int value for reading back; its text is null, so it supplies no label.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class IntValue implements Labelled {

    private int value;
    public IntValue(int value) {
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
