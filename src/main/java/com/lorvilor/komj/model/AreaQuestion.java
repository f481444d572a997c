/*
 * Holds the two side lengths of a rectangle figure as longs fixed at construction; text always
 * returns null, so it supplies no caption text.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A rectangle of rows by columns squares.
 */
public class AreaQuestion implements Captioned {
    private long rows;
    private long columns;

    public AreaQuestion(long rows, long columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public long getRows() {
        return rows;
    }

    public long getColumns() {
        return columns;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
