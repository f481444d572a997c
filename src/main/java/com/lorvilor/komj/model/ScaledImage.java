/*
 * Wraps a single drawable resource id as an option; the constructor stores it and getImageRes
 * returns it unchanged.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * An option showing one drawable.
 */
public class ScaledImage implements Labelled {
    private int imageRes;

    public ScaledImage(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
