/*
 * Creates an option view showing a single can, sized to 90% of the available height and centred in
 * a container. The scale argument is stored only so `getScale` can return it.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.SignProblem;

public class ScaledCanViewFactory implements OptionViewFactory {
    private Context context;
    private float scale;

    public ScaledCanViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public View createView(Labelled model, int maxWidth, int maxHeight, float scale) {
        RelativeLayout containerLayout = new RelativeLayout(context);

        this.scale = scale;

        SignProblem problem = (SignProblem)model;

        int canHeight = (int) (maxHeight * 0.9);
        // Keeps the can's 368:400 width-to-height proportion; a 200 px max height gives a 180 px
        // tall can that is 165 px wide.
        int canWidth = canHeight * 368/400;


        CanView view = new CanView(context, canWidth, canHeight, problem.getCount(), problem.getColor());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(canWidth, canHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerLayout.addView(view, params);

        return containerLayout;
    }
}
