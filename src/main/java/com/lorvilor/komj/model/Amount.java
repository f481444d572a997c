/*
 * Wraps a long value as a caption source whose text is null; hashCode keeps the low 32 bits, so 5
 * hashes to 5.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class Amount implements Captioned {
    private long value;

    public Amount(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int hashCode() {
        return (int) value;
    }
}
