/*
 * Value holder for a sequence figure: the two drawable resource ids are stored in order and
 * returned by getFirst and getSecond, and no third id is kept.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Two pictures, given as drawable ids, followed by a missing third.
 */
public class TripleQuestion implements Captioned {
    private int first;
    private int second;

    public TripleQuestion(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
