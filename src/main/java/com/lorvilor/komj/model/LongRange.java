/*
 * Holds two longs whose hash mixes both values and is computed on each call.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class LongRange implements Captioned {
    private long first;
    private long second;
    public LongRange(long first, long second) {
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
        // Computed in long, then truncated to int; (2, 5) gives 2*31+5 = 67.
        return (int)((first * 31) + second);
    }
}
