/*
 * Wraps one long; text is null, and hashCode keeps the low 32 bits, so 300 hashes to 300.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class LongValue implements Captioned {
    private long value;

    public LongValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    @Override
    public int hashCode() {
        return (int)value;
    }
}
