/*
 * Holds a painting id and one cell position, fixed at construction, and serves both as figure and
 * as option; text always returns null for both. Column 1 and row 1 name the centre cell.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * One cell, at column and row 0 to 2, of painting{id}_2x cut into 3 by 3. As a figure the
 * painting is shown with that cell missing; as an option the cell alone is shown.
 */
public class Painting implements Labelled, Captioned {
    private long id;
    private long column;
    private long row;

    public Painting(long id, long column, long row) {
        this.id = id;
        this.column = column;
        this.row = row;
    }

    public long getId() {
        return id;
    }

    public long getColumn() {
        return column;
    }

    public long getRow() {
        return row;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
