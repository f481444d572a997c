package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Two grids joined by a plus sign.
 */
public class PlusQuestion implements Captioned {
    private CountQuestion left;
    private CountQuestion right;

    public PlusQuestion(CountQuestion left, CountQuestion right) {
        this.left = left;
        this.right = right;
    }

    public CountQuestion getLeft() {
        return left;
    }

    public CountQuestion getRight() {
        return right;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
