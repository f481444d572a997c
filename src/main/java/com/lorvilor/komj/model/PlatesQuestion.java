/*
 * Value holder for a two-plate figure: the constructor stores both counts, the label resource and
 * the same-fruit flag as given, and the getters only read them back.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Two plates of fruit, left and right counts, under a label given as a string resource id.
 * With sameFruit both plates hold the same kind of fruit.
 */
public class PlatesQuestion implements Captioned {
    /**
     * The counts are not checked, so zero or negative values are stored as given.
     */
    private long leftCount;
    private long rightCount;
    /**
     * An int resource id rather than text; turning it into a string needs a Context.
     */
    private int label;
    private boolean sameFruit;

    public PlatesQuestion(long leftCount, long rightCount, int label, boolean sameFruit) {
        this.leftCount = leftCount;
        this.rightCount = rightCount;
        this.label = label;
        this.sameFruit = sameFruit;
    }

    public long getLeftCount() {
        return leftCount;
    }

    public long getRightCount() {
        return rightCount;
    }

    public int getLabel() {
        return label;
    }

    public boolean isSameFruit() {
        return sameFruit;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
