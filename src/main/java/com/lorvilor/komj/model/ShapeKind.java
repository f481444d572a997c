/*
 * Gives each of the four shape kinds the string resource id of its name, which getNameResId
 * returns.
 */
package com.lorvilor.komj.model;

import com.lorvilor.komj.R;

public enum ShapeKind {
    RECTANGLE(R.string._RECTANGLE),
    SQUARE(R.string._SQUARE),
    TRIANGLE(R.string._TRIANGLE),
    CIRCLE(R.string._CIRCLE);
    private int nameResId;
    private ShapeKind(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }
}
