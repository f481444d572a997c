/*
 * Wraps one ColorGrid as an answer option; the grid is kept by reference, so later fill calls on
 * it show through getShape.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * An option showing a 3 by 3 grid of coloured cells.
 */
public class GridQuestion implements Labelled {
    private ColorGrid shape;

    public GridQuestion(ColorGrid shape) {
        this.shape = shape;
    }

    public ColorGrid getShape() {
        return shape;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
