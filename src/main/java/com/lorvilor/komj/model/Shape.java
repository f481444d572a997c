package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A count of shapes of one kind; text always returns null, so this supplies no caption.
 */
public class Shape implements Labelled {
    private ShapeKind kind;
    private int count;
    public Shape(ShapeKind kind, int count) {
        this.kind = kind;
        this.count = count;
    }

    public ShapeKind getKind() {
        return kind;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int getCount() {
        return count;
    }
}
