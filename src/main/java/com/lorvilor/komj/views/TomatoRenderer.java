/*
 * Builds a caption from TextRowFactory, then places jarCount copies of one jar image side by side
 * and centers them as a group. The image index is the tomato count per jar. Every jar gets the
 * same box, and the row is centered vertically in the height left under the text row.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ProductPairQuestion;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.ResourceLookup;

// Shows a row of tomato jars and asks how many tomatoes there are.

public class TomatoRenderer extends TextRowFactory {


    public TomatoRenderer(Context context) {
        super(context);
    }


    private ImageView tomatoImage(int idx) {
        String resName = "jar_tomato_" + idx + "_2x";
        int resId = ResourceLookup.getDrawableId(getContext(), resName);
        return ImageLoader.load(getContext(), resId);
    }

    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {

        ProductPairQuestion examQuestion = (ProductPairQuestion) model;
        RelativeLayout root = new RelativeLayout(getContext());

        addResourceText(root, R.string._HOW_MANY_TOMATOES, surfaceWidth, surfaceHeight, scale);

        // Each jar is a sixth of the surface wide, its height follows a 128 to 200 ratio, and the
        // spacing is 10% of its width; e.g. width 600 gives 100, 156 and 10.
        int tomatoWidth = surfaceWidth / 6;

        int jarHeight = tomatoWidth * 200 / 128;

        int spacing = (int) (tomatoWidth * 0.1);

        // The total width is n jars plus n-1 spacings; with the numbers above, 3 jars give 320 and
        // x0 = 140, which centers the group.
        int tw = (int) (examQuestion.getJarCount() * (tomatoWidth + spacing) - spacing);
        int x0 = (surfaceWidth - tw) / 2;
        int xp = x0;
        int step = tomatoWidth + spacing;
        for (int i = 0; i < examQuestion.getJarCount(); i++) {
            ImageView iv = tomatoImage((int) examQuestion.getTomatoesPerJar());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(tomatoWidth, jarHeight);
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Every jar gets the same margin: half of the height left after the jar and the text
            // row.
            p.bottomMargin = (surfaceHeight - jarHeight - getRowHeight()) / 2;
            p.leftMargin = xp;
            root.addView(iv, p);

            xp += step;
        }

        return root;
    }
}
