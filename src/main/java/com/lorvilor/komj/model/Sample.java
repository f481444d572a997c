/*
 * Holds a value array and an index into it; the hash is the index alone, so samples that differ
 * only in their values collide.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class Sample implements Captioned {

    private long[] values;
    private int index;
    public Sample(long[] values, int index) {
        this.values = values;
        this.index = index;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public long[] getValues() {
        return values;
    }

    public int getIndex() {
        return index;
    }

    public int hashCode() {
        return index;
    }
}
