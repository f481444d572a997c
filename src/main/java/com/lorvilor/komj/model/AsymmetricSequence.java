/*
 * Holds one shape id, a tint colour and the two angles that define a three-step turning sequence,
 * all fixed at construction; text always returns null.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Three steps of a turning asymmetric shape: the start angle, then one and two steps on.
 */
public class AsymmetricSequence implements Captioned {
    private long imageId;
    /**
     * With startOffset 30 and stepOffset 90 the three steps are at 30, 120 and 210; a stepOffset
     * of 0 shows the same angle three times.
     */
    private float startOffset;
    private float stepOffset;
    private int color;

    public AsymmetricSequence(long imageId, float startOffset, float stepOffset, int color) {
        this.imageId = imageId;
        this.startOffset = startOffset;
        this.stepOffset = stepOffset;
        this.color = color;
    }

    public long getImageId() {
        return imageId;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public float getStepOffset() {
        return stepOffset;
    }

    /**
     * The tint colour of the shapes.
     */
    public int getColor() {
        return color;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
