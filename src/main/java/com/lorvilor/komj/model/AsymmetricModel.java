/*
 * Describes one answer option showing an asymmetric shape: its image number, rotation, tint
 * colour, mirror flag and size flag, all fixed at construction. text always returns null, so the
 * option has no label text.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * One asymmetric shape (asymmetric{n}_2x), turned, possibly mirrored, and tinted.
 */
public class AsymmetricModel implements Labelled {
    private long shapeNumber;
    private float rotation;
    private int color;
    private boolean flipped;
    private boolean small;

    public AsymmetricModel(long shapeNumber, float rotation, int color, boolean flipped) {
        // Passes small as false, so the four-argument form always gives the normal size.
        this(shapeNumber, rotation, color, flipped, false);
    }

    public AsymmetricModel(long shapeNumber, float rotation, int color, boolean flipped, boolean small) {
        this.shapeNumber = shapeNumber;
        this.rotation = rotation;
        this.color = color;
        this.flipped = flipped;
        this.small = small;
    }

    public long getShapeNumber() {
        return shapeNumber;
    }

    public float getRotation() {
        return rotation;
    }

    public int getColor() {
        return color;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public boolean isSmall() {
        return small;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
