/*
 * Holds one long for a fingers option, fixed at construction; its label text is that number in
 * decimal, so 7 gives "7".
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * An option showing a number, 1 to 9, as fingers: one hand, or a full hand and another.
 */
public class FingersQuestion implements Labelled {
    private long value;

    public FingersQuestion(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String text(Context context) {
        return Long.toString(value);
    }
}
