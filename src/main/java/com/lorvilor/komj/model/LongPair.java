/*
 * Holds two longs; the hash is fixed at construction from first alone.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class LongPair implements Captioned {
    private long first;
    private long second;
    private int hash;
    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
        // Keeps only the low 32 bits of first, so (7, 9) and (7, 2) both hash to 7.
        this.hash = (int) this.first;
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
        return hash;
    }
}
