/*
 * Builds an option cell: a RelativeLayout holding one square shape image, centred and sized from
 * the cell height. createView reads the shape number, rotation, flip, colour and size flag from
 * the model and turns the number into a drawable id. It also records scale, so getScale reports
 * the value from the most recent call.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.AsymmetricModel;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageFactory;

/**
 * Option view showing one shape drawable, flipped, rotated and tinted as the model says.
 */
public class AsymmetricOptionFactory implements OptionViewFactory {

    private Context context;
    /**
     * Holds the scale of the last createView call, and is 0 before the first call.
     */
    private float scale;

    public AsymmetricOptionFactory(Context c) {
        this.context = c;
    }

    /**
     * Needs a drawable named asymmetric<n>_2x for every shape number a model can carry.
     */
    private int asymmetricResourceId(long id) {
        return ResourceLookup.getDrawableId(context, "asymmetric" + id + "_2x");
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public View createView(Labelled labelled, int width, int height, float scale) {

        this.scale = scale;

        // The cast throws ClassCastException unless the Labelled is an AsymmetricModel.
        AsymmetricModel model = (AsymmetricModel) labelled;

        RelativeLayout container = new RelativeLayout(context);

        int resId = asymmetricResourceId(model.getShapeNumber());
        // Passed to ImageFactory as degrees, which are applied after the mirroring.
        float imageFactor = model.getRotation();

        boolean flagged = model.isFlipped();

        // FIT_XY below stretches the transformed image to the square, so non-square artwork is
        // distorted.
        ImageView view = ImageFactory.create(context, resId, flagged, false, imageFactor);
        view.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageTint.applyTintSrcAtop(view, model.getColor());

        // A height of 200 gives 160, or 100 when the model is small. Width is not considered.
        int size = (int) (height * 0.8);
        if (model.isSmall()) {
            size = (int) (height * 0.5);
        }

        // Square params; CENTER_IN_PARENT centres the image both ways inside the container,
        // whatever the width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);

        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        container.addView(view, params);

        return container;
    }
}
