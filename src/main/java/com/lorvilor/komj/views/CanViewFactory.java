/*
 * Lays out a text row from the problem's title resource above a can view, and gives the can a
 * quarter of the available width. The row height comes from the inherited row helper, and it is
 * used to centre the can vertically in the space the row leaves.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.PictureProblem;

public class CanViewFactory extends TextRowFactory {

    public CanViewFactory(Context context) {
        super(context);
    }

    @Override
    public View render(Captioned model, Environment palette, int width, int height, float scale) {
        RelativeLayout containerLayout = new RelativeLayout(getContext());

        PictureProblem problem = (PictureProblem)model;
        addResourceText(containerLayout, problem.getTitleResId(), width, height, scale);

        int canWidth = width / 4;
        // Keeps the can image's 368:400 proportion: with a width of 800, the can is 200 px wide
        // and 200*400/368 = 217 px tall.
        int canHeight = canWidth*400/368;

        // Centres the can in the height left after subtracting the text row. If the row and can
        // together are taller than the area, the margin comes out negative.
        int bottomMargin = (height - getRowHeight() - canHeight)/2;

        CanView view = new CanView(getContext(), canWidth, canHeight, problem.getCount(), problem.getColor());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(canWidth, canHeight);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = bottomMargin;
        containerLayout.addView(view, params);

        return containerLayout;
    }
}
