/*
 * Makes an answer-option view of one image from the ScaledImage's drawable, centered in a
 * RelativeLayout. The last scale passed to createView is kept for getScale.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.model.ScaledImage;
import com.lorvilor.komj.model.Labelled;

public class ScaledImageRenderer implements OptionViewFactory {
    private Context context;
    private float scale;

    public ScaledImageRenderer(Context context) {
        this.context = context;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public View createView(Labelled option, int maxWidth, int height, float scale) {
        this.scale = scale;
        ScaledImage image = (ScaledImage) option;

        ImageView iv = ImageLoader.load(context, image.getImageRes());
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout root = new RelativeLayout(context);

        // The height is 90% of the given height and the width wraps its content; CENTER_INSIDE
        // shrinks the image to fit without cropping it.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (height * 0.9));
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(iv, p);
        return root;
    }
}
