/*
 * Renders a Fraction question as an optional title row and a PieView below it. The pie is a square
 * 45 % of the available height, centred horizontally. A bottom margin centres it vertically in the
 * whole available height. The PieView receives the fraction's operand and the value from getColor.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Fraction;

public class TopShapeRenderer extends TextRowFactory {

    public TopShapeRenderer(Context context) {
        super(context);
    }

    @Override
    public View render(Captioned captioned, Environment palette, int width, int availableHeight, float scale) {

        // Throws ClassCastException when the question is not a Fraction.
        Fraction fraction = (Fraction) captioned;

        RelativeLayout container = new RelativeLayout(getContext());

        // A title of -1 means no title row is added.
        if (fraction.getTitleResId() != -1) {
            // Title
            addResourceText(container, fraction.getTitleResId(), width, availableHeight, scale);
        }

        // With top at 0, the pie is centred in the whole available height, not only below the
        // title.
        int top = 0;

        // Pie Views

        int denominator = fraction.getColor();

        // The value read from getColor is passed as the PieView's second argument.
        PieView pieView = new PieView(getContext(), fraction.getOperand(), denominator);

        // A height of 600 gives a 270 pie and a 165 bottom margin.
        int pieSize = (int) (availableHeight * 0.45);
        int bottom = (availableHeight + top - pieSize ) / 2;

        RelativeLayout.LayoutParams pieParams = new RelativeLayout.LayoutParams(pieSize, pieSize);

        pieParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pieParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // With ALIGN_PARENT_BOTTOM, this margin lifts the pie so that its centre lines up with the
        // centre of the available height.
        pieParams.bottomMargin = bottom;

        container.addView(pieView, pieParams);

        return container;
    }
}
