/*
 * Stacks three images of the same size in a RelativeLayout: a tinted flarp image at the bottom, a
 * corner image over it, and the image for the given resource on top. Later children are drawn over
 * earlier ones, so the order of the constructor's calls sets the stacking. Each image gets the
 * width and height passed to the constructor.
 */
package com.lorvilor.komj.activities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.view.ImageLoader;

public class FlarpLayout extends RelativeLayout {
    private int width;
    private int height;
    private int imageResId;
    private int tint;

    public FlarpLayout(Context context, int imageResId, int tint, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        this.imageResId = imageResId;
        this.tint = tint;
        // The fields must be assigned before these calls, because every add step reads the size,
        // and the first also reads the tint.
        addFlarpImage();
        addCornerImage();
        addMainImage();
    }

    private void addFlarpImage() {
        ImageView flarpImage = ImageLoader.load(
                getContext(),
                R.drawable.flarp_2x);

        // Only the bottom image is tinted, using SRC_ATOP, so the tint covers only the image's own
        // pixels.
        ImageTint.applyTintSrcAtop(
                flarpImage, tint);

        addSizedView(flarpImage);
    }

    private void addSizedView(View view) {
        addView(view, new RelativeLayout.LayoutParams(
                width, height));
    }

    private void addCornerImage() {
        ImageView flarpCornerImage = ImageLoader.load(
                getContext(),
                R.drawable.flarpkant_2x);

        addSizedView(flarpCornerImage);
    }

    private void addMainImage() {
        ImageView mainImage = ImageLoader.load(
                getContext(), imageResId);

        addSizedView(mainImage);
    }
}
