package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A shape of one kind in a colour; text always returns null, so this supplies no caption.
 */
public class Shape implements Labelled {
    private ShapeKind kind;
    private int color;
    public Shape(ShapeKind kind, int color) {
        this.kind = kind;
        this.color = color;
    }

    public ShapeKind getKind() {
        return kind;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int getColor() {
        return color;
    }
}
