/*
 * Holds the two die values of an answer option as longs fixed at construction; text always returns
 * null, so the option has no label text.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * An option showing two dice.
 */
public class DicePair implements Labelled {
    private long first;
    private long second;

    public DicePair(long first, long second) {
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
