/*
 * Pairs two ColorGrid figures for an addition: the constructor keeps both references as passed,
 * and getLeft and getRight return them in that order.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Two grids joined by a plus sign.
 */
public class PlusQuestion implements Captioned {
    private ColorGrid left;
    private ColorGrid right;

    public PlusQuestion(ColorGrid left, ColorGrid right) {
        this.left = left;
        this.right = right;
    }

    public ColorGrid getLeft() {
        return left;
    }

    public ColorGrid getRight() {
        return right;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
