/*
 * Makes an option cell for an OperandCount: a PieView of the count's operand and count, square and
 * centred in a RelativeLayout. The scale passed to createView is only stored, so getScale returns
 * the last call's value, or 0 before any call.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.OperandCount;

public class PieViewFactory implements OptionViewFactory {

    private Context context;
    private float scale;

    public PieViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public View createView(Labelled model, int width, int height, float scale) {

        this.scale = scale;

        // Any other Labelled type throws ClassCastException here.
        OperandCount count = (OperandCount) model;

        RelativeLayout container = new RelativeLayout(context);

        PieView view = new PieView(context, count.getOperand(), count.getCount());

        // Square pie at 80% of the height, ignoring width. A height of 200 gives 160 x 160.
        int size = (int) (height * 0.8);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(view, layoutParams);

        return container;
    }
}
