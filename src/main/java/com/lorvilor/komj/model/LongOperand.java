/*
 * Labelled long value whose text is null, so callers must read the number through getValue.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class LongOperand implements Labelled {
    private long value;

    public LongOperand(long value)
    {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
