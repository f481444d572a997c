/*
 * Holds a polygon figure as two longs fixed at construction, so first 6 and second 30 mean a
 * hexagon turned 30 degrees; text always returns null.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A polygon: first is the number of sides, second its rotation in degrees.
 */
public class EdgeModel implements Captioned {
    private long first;
    private long second;

    public EdgeModel(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public long getFirst() {
        return first;
    }

    public long getSecond() {
        return second;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
