/*
 * Makes an option cell for a ColoredShape: a ShapeView, square and centred, in a fresh
 * RelativeLayout. The layout is kept in a field and replaced on every createView call, and
 * getScale returns the scale from the last call.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.ColoredShape;

public class ShapeOptionFactory implements OptionViewFactory {
    private Context context;
    private RelativeLayout layout;

    private float scale;

    public ShapeOptionFactory(Context context) {
        this.context = context;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public View createView(Labelled model, int maxWidth, int maxHeight, float scale) {
        // Stored only so getScale can return it.
        this.scale = scale;

        layout = new RelativeLayout(context);
        // Any Labelled that is not a ColoredShape throws ClassCastException here.
        ColoredShape typedCount = (ColoredShape) model;

        ShapeView shapeView = new ShapeView(context, typedCount);

        // Square of 40% of the cell height, centred; width is not used. ShapeView's circle depends
        // on this square.
        int shapeSize = (int) (maxHeight * 0.4);

        // For example, a 100 px cell height gives a 40 px square.
        RelativeLayout.LayoutParams shapeParams = new RelativeLayout.LayoutParams(shapeSize, shapeSize);
        shapeParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        layout.addView(shapeView, shapeParams);

        return layout;
    }
}
