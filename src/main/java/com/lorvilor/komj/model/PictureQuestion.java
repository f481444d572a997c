/*
 * Wraps one SolidShape as an option; getPicture returns that same enum constant, whose getImageRes
 * and getNameResId supply the drawable and the name.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * An option showing the picture of a solid shape.
 */
public class PictureQuestion implements Labelled {
    private SolidShape picture;

    public PictureQuestion(SolidShape picture) {
        this.picture = picture;
    }

    public SolidShape getPicture() {
        return picture;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
