package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Holds three longs and a flag; the hash is fixed at construction.
 */
public class Triple implements Captioned {
    private long first;
    private long second;
    private long third;
    private boolean flagged;
    private int hash;

    public Triple(long first, long second, long third, boolean flagged) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flagged = flagged;
        // Only first and second count, so (1, 2, 9, true) and (1, 2, 0, false) both hash to 1*31+2
        // = 33.
        this.hash = (int)((first*31) + second);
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

    public long getThird() {
        return third;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
