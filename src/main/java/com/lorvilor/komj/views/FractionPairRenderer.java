/*
 * Lays out an OperatorExpression as a question panel: a text row from the TextRowFactory base at
 * the top, two PieViews in the bottom corners, and the operator's symbol between them. Pie size
 * and side margins scale with the panel width. The bottom margin centres the pies in the height
 * left under the text row. The operator text uses the shared FontManager typeface and takes its
 * pixel size from the scale argument.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.OperatorExpression;

/**
 * Two pies under a title, with the operator text centred between them.
 */
public class FractionPairRenderer extends TextRowFactory {

    public FractionPairRenderer(Context context) {
        super(context);
    }

    @Override
    public View render(Captioned captioned, Environment palette, int width, int availableHeight, float scale) {

        // Any Captioned that is not an OperatorExpression throws ClassCastException here, before
        // any view is built.
        OperatorExpression expression = (OperatorExpression) captioned;

        RelativeLayout container = new RelativeLayout(getContext());

        // Title
        addResourceText(container, expression.getRightSize(), width, availableHeight, scale);

        // Pie views
        PieView leftPie = new PieView(getContext(), expression.getLeft(), expression.getLeftSize());

        // Both pies are given the same third argument.
        PieView rightPie = new PieView(getContext(), expression.getRight(), expression.getLeftSize());

        // For width 1000: pie 230, side margin 138.
        int pieSize = (int) (width * 0.23);
        // The margin is 60% of the pie, so each pie sits that far in from its side. With width
        // 1000 the pies span 138 to 368 and 632 to 862, which leaves the middle free for the
        // operator.
        int margin = (int) (pieSize * 0.6);
        // Centres the pies in the space below the title row. Height 800 with a 100-row gives (800
        // - 100 - 230) / 2 = 235.
        int bottom = (availableHeight - getRowHeight() - pieSize) / 2;

        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                pieSize,
                pieSize
        );
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Both pies use the same bottom anchor and bottom margin, so they sit on one horizontal
        // line.
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        leftParams.leftMargin = margin;
        leftParams.bottomMargin = bottom;

        container.addView(leftPie, leftParams);

        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                pieSize,
                pieSize
        );
        // This mirrors the left pie: same size and bottom margin, but anchored to the right edge
        // with a right margin.
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rightParams.rightMargin = margin;
        rightParams.bottomMargin = bottom;

        container.addView(rightPie, rightParams);

        TextView view = new TextView(getContext());

        // The operator supplies its own symbol text, given the context.
        view.setText(expression.getOperator().getLocalizedSymbol(getContext()));
        view.setTypeface(FontManager.getInstance().getTypeface(getContext()));
        // scale is used directly as the pixel text size.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
        view.setGravity(Gravity.CENTER);

        // The operator spans the full height below the title row, so Gravity.CENTER lines it up
        // with the pies' midline.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                availableHeight - getRowHeight()
        );
        // Horizontal centring puts the symbol midway between the two mirrored pies.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        container.addView(view, layoutParams);

        return container;
    }
}
