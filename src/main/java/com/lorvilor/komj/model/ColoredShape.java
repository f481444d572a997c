/*
 * An answer option that pairs a colour int with a ShapeKind, both fixed at construction; it has no
 * label text, and two options are equal only when both values match.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class ColoredShape implements Labelled {

    private int color;


    private ShapeKind category;

    public ColoredShape(int color, ShapeKind category) {
        this.color = color;
        this.category = category;
    }

    public int getColor() {
        return color;
    }

    /**
     * No caption: always returns null.
     */
    @Override
    public String text(Context context) {
        return null;
    }

    public ShapeKind getCategory() {
        return category;
    }

    /**
     * Equal when color and category match; category is compared with ==.
     */
    @Override
    public boolean equals(Object other)
    {
        if(other == null) { return false; }
        // An identical reference returns true at once, without comparing fields.
        if(other  == this ) { return true ; }
        if(!(other instanceof ColoredShape)) { return false; }
        ColoredShape tc = (ColoredShape) other;
        return this.color == tc.color && category == tc.category;
    }
}
