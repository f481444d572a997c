/*
 * Builds ImageViews from a drawable that is decoded to a bitmap and then mirrored and rotated
 * through one Matrix. The two short overloads pass no flip or a zero rotation to the full method,
 * and every call returns a new view holding a new bitmap.
 */
package com.lorvilor.komj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Creates image views of drawables that are mirrored and/or rotated. The view holds a bitmap
 * drawable, so callers can tint it afterwards.
 */
public class ImageFactory {

    public static ImageView create(Context context, int resId, float degrees) {
        return create(context, resId, false, false, degrees);
    }

    public static ImageView create(Context context, int resId, boolean flipH, boolean flipV) {
        return create(context, resId, flipH, flipV, 0);
    }

    /**
     * Mirrors first (flipH across the vertical axis, flipV across the horizontal one), then rotates
     * clockwise by degrees.
     */
    public static ImageView create(Context context, int resId, boolean flipH, boolean flipV, float degrees) {
        // decodeResource scales by screen density by default, so the source bitmap is already
        // sized for this screen.
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);

        Matrix matrix = new Matrix();
        // A scale of -1 mirrors about the origin; createBitmap shifts the mapped bounds back to
        // zero, so the negative coordinates do no harm.
        matrix.postScale(flipH ? -1 : 1, flipV ? -1 : 1);
        matrix.postRotate(degrees);

        // With filtering on, the result is smoothed, and any angle that is not a right angle
        // enlarges the bitmap so the rotated corners fit.
        Bitmap transformed = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(transformed);
        return imageView;
    }
}
