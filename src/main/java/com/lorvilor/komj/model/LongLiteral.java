/*
 * Labelled long value whose text is the plain decimal form from Long.toString, e.g. -12 gives
 * "-12"; the context is not used.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class LongLiteral implements Labelled {
    private long value;

    public LongLiteral(long value)
    {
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
