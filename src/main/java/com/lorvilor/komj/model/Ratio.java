/*
 * Holds two longs as a ratio, with text null.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class Ratio implements Captioned {
    private long first;
    private long second;
    public Ratio(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public long getFirst() {
        return first;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public long getSecond() {
        return second;
    }

    @Override
    public int hashCode() {
        // The product is truncated to int, so (3, 4), (4, 3) and (2, 6) all hash to 12.
        return (int)(first * second);
    }
}
