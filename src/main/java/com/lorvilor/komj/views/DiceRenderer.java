/*
 * Renders a dice question as one die image, chosen by name from the model's value and centered in
 * a RelativeLayout as a square sized from the surface height.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.DiceQuestion;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.ResourceLookup;

public class DiceRenderer implements ModelRenderer {

    private Context context;

    public DiceRenderer(Context context) {
        this.context = context;
    }

    private ImageView diceImage(int dice) {
        // The value is put into the name as is, so 4 looks up dice4_2x.
        String resName = "dice" + dice + "_2x";
        int resId = ResourceLookup.getDrawableId(context, resName);
        return ImageLoader.load(context, resId);
    }

    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {
        DiceQuestion dq = (DiceQuestion) model;
        RelativeLayout root = new RelativeLayout(context);
        ImageView iv = diceImage(dq.getValue());
        // FIT_XY stretches the image to fill the square box set below, whatever the drawable's own
        // aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setAdjustViewBounds(true);

        // The box is square at 30% of the surface height, so 600 gives 180 by 180; the surface
        // width is not used.
        int height = (int) (surfaceHeight * 0.3);
        int width = height;

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, height);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(iv, p);
        return root;

    }
}
