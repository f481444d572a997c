/*
 * Holds the figure of an asymmetric-shape question with a string resource id for its title; values
 * are fixed at construction and text always returns null. The constructor takes reflected second,
 * before rotation and color, whereas AsymmetricModel takes its mirror flag after them, so the two
 * cannot share an argument list.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * An asymmetric shape shown under a title, turned and possibly mirrored.
 */
public class AsymmetricQuestion implements Captioned {
    private long imageNumber;
    private boolean reflected;
    private float rotation;
    private int color;
    private int titleResId;

    public AsymmetricQuestion(long imageNumber, boolean reflected, float rotation, int color, int titleResId) {
        this.imageNumber = imageNumber;
        this.reflected = reflected;
        this.rotation = rotation;
        this.color = color;
        this.titleResId = titleResId;
    }

    public long getImageNumber() {
        return imageNumber;
    }

    public boolean isReflected() {
        return reflected;
    }

    public float getRotation() {
        return rotation;
    }

    public int getColor() {
        return color;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
