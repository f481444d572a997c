/*
 * Renders a sharing question in two parts: a caption built from the per-person count and the
 * fruit's label, and under it a row of face icons, one per person. The label comes from
 * TextRowFactory.addLabel, and the row is tied below the view whose id getTextViewId returns.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.TableQuestion;
import com.lorvilor.komj.text.TemplateFormatter;
import com.lorvilor.komj.graphics.Environment;

public class FruitsRenderer extends TextRowFactory {

    public FruitsRenderer(Context context) {
        super(context);
    }

    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {
        TableQuestion examQuestion = (TableQuestion) model;

        RelativeLayout root = new RelativeLayout(getContext());


        // The template receives the per-person count cast to int and then the fruit's localized
        // label, in that order.
        String printout = TemplateFormatter.format(
                getContext().getResources().getString(R.string._NUM_FRUITS_EACH_HOW_MANY_TOGETHER),
                (int) examQuestion.getCountEach(),
                examQuestion.getFruit().getLabel(getContext()));


        addLabel(root, printout, surfaceWidth, surfaceHeight, scale);


        // Each icon is a fifth of the width, and the gap splits the rest into five; e.g. width 500
        // gives icons of 100 and gaps of 20. The gap is always sized as for four icons, whatever
        // the people count.
        int iconSize = surfaceWidth / 5;
        int gap = (surfaceWidth - iconSize * 4) / 5;
        RelativeLayout bottomRow = IconRows.iconRow(getContext(), examQuestion.getPeopleCount(), iconSize, gap);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rowParams.addRule(RelativeLayout.BELOW, getTextViewId());
        rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        root.addView(bottomRow, rowParams);
        return root;
    }
}
