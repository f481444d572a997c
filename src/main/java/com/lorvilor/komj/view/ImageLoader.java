/*
 * Wraps a drawable id in a new ImageView, with no mirroring, rotation or tint; each call creates a
 * fresh view.
 */
package com.lorvilor.komj.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * Creates the image views of the app's drawables.
 */
public class ImageLoader {

    public static ImageView load(Context context, int resId) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        return imageView;
    }
}
