package com.lorvilor.komj.util;

import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageTint {

    /**
     * The view must already have a drawable. SRC_ATOP lets a translucent color show the drawable
     * beneath it, within the drawable's alpha. The drawable is mutated first, since drawables of
     * one resource share their state and would otherwise all take the last color.
     */
    public static void applyTintSrcAtop(ImageView imageView, int color) {
        imageView.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * SRC_IN keeps only the drawable's alpha and fills it with the color, giving a flat
     * silhouette.
     */
    public static void applyTintSrcIn(ImageView imageView, int color) {
        imageView.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
