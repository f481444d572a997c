/*
 * Value holder for a can option: the constructor stores count and colour as given, and the getters
 * read them back; count is not checked against 1, 2 or 4.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * An option showing a can filled count quarters full (1, 2 or 4), in a colour.
 */
public class SignProblem implements Labelled {
    private long count;
    private int color;

    public SignProblem(long count, int color) {
        this.count = count;
        this.color = color;
    }

    public long getCount() {
        return count;
    }

    public int getColor() {
        return color;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
