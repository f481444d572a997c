/*
 * Renders a division question in two parts. A caption showing the total is drawn by
 * addScaledLabel, and beneath it sits one jar image picked by the model's jar index. The jar is
 * sized from the height left under the text row and centered in that space.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.QuotientQuestion;
import com.lorvilor.komj.text.TemplateFormatter;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.ResourceLookup;

public class JarRenderer extends TextRowFactory {

    public JarRenderer(Context context) {
        super(context);
    }


    private ImageView jarImage(int idx) {
        // TomatoRenderer uses the same name pattern, so both renderers draw from the same jar
        // drawables.
        String resName = "jar_tomato_" + idx + "_2x";
        int resId = ResourceLookup.getDrawableId(getContext(), resName);
        return ImageLoader.load(getContext(), resId);
    }


    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {

        QuotientQuestion examQuestion = (QuotientQuestion) model;

        String printout = getContext().getResources().getString(R.string._HOW_MANY_JARS);

        printout = TemplateFormatter.format(printout, (int) examQuestion.getTotal());


        RelativeLayout root = new RelativeLayout(getContext());

        addScaledLabel(root, printout, surfaceWidth, surfaceHeight, scale, (int) (surfaceHeight * 0.4), 2);

        ImageView iv = jarImage((int) examQuestion.getJarIndex());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        int jarHeight = (int) ((surfaceHeight - getRowHeight()) * 0.6);
        // The width keeps a 128 to 200 width-to-height ratio; e.g. surfaceHeight 600 with a 100
        // row gives jarHeight 300 and jarWidth 192.
        int jarWidth = 128 * jarHeight / 200;

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(jarWidth, jarHeight);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Splits the space left below the text row evenly around the jar. With the numbers above
        // the margin is 100, so the jar spans 100 to 400 from the bottom inside the 500 below the
        // row.
        p.bottomMargin = (surfaceHeight - jarHeight - getRowHeight()) / 2;

        root.addView(iv, p);

        return root;
    }
}
