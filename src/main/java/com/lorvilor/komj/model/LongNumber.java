/*
 * Labelled long value whose text is its decimal string from Long.toString, e.g. 42 gives "42",
 * with no formatting based on the context.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class LongNumber implements Labelled {
    private long value;

    public LongNumber(long value)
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
