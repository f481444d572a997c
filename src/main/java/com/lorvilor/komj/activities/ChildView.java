/*
 * Assembles a child figure from layered images: hands tinted with the face's skin colour, a shirt
 * in a random colour, the body, and then the head on top. Nothing is drawn until buildChild is
 * called after construction, and calling it again stacks a second set of layers.
 */
package com.lorvilor.komj.activities;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.view.ImageLoader;

public class ChildView extends RelativeLayout {
    private int size;
    private FaceStyle face;

    public ChildView(Context context, int size, FaceStyle face) {
        super(context);
        this.size = size;
        this.face = face;
    }

    private void addBottomImage(ImageView image) {

        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setAdjustViewBounds(true);
        ChildView.LayoutParams params =
                new ChildView.LayoutParams(size * 138 / 320, size);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(image, params);
    }

    private void addTintedImage(ImageView image, int color) {
        ImageTint.applyTintSrcAtop(image, color);
    }

    public void buildChild() {
        // The head is a square 116/320 of the size, for example 116 pixels when size is 320. It is
        // pinned to the top, while the other layers are pinned to the bottom.
        int headSize = size * 116 / 320;
        final ImageView hands = ImageLoader.load(getContext(), R.drawable.hands_color_2x);
        addTintedImage(hands, face.getColor());
        addBottomImage(hands);

        final ImageView shirt = ImageLoader.load(getContext(), R.drawable.shirt_color_2x);
        addTintedImage(shirt, RandomPicker.randomColorId());
        addBottomImage(shirt);

        final ImageView body = ImageLoader.load(getContext(), R.drawable.child_body_2x);
        addBottomImage(body);

        final ImageView head = ImageLoader.load(getContext(), face.getDrawableId());
        head.setScaleType(ImageView.ScaleType.FIT_XY);
        head.setAdjustViewBounds(true);
        ChildView.LayoutParams headParams = new ChildView.LayoutParams(headSize, headSize);
        headParams.addRule(ALIGN_PARENT_TOP);
        headParams.addRule(CENTER_HORIZONTAL);
        addView(head, headParams);
    }
}
