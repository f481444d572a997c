/*
 * Renders a number-line figure over a chalkboard image, with both centred and sized to the same
 * box. render stores the area size and model, then addChalkboard computes the box before
 * addNumberLine uses it, so the two calls must keep that order. The line is added second, so it
 * draws over the board.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.view.ImageLoader;

public class ChalkboardNumberLineFactory implements ModelRenderer
{
    private Context context;
    private RelativeLayout layout;
    private NumberLineModel model;
    private int width;
    private int height;
    private int lineWidth;
    private int lineHeight;

    public ChalkboardNumberLineFactory(Context context) {
        this.context = context;
    }

    private void addNumberLine() {
        NumberLineView view = new NumberLineView(context, model.getTickCount(), model.getSegments(), model.getLabels());

        RelativeLayout.LayoutParams viewLayout = new RelativeLayout.LayoutParams(lineWidth, lineHeight);
        viewLayout.addRule(RelativeLayout.CENTER_IN_PARENT);

        layout.addView(view, viewLayout);
    }

    private void addChalkboard() {
        computeSize();
        RelativeLayout.LayoutParams boardLayout = new RelativeLayout.LayoutParams(lineWidth, lineHeight);
        boardLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageView chalkBoard = ImageLoader.load(context, R.drawable.chalkboard_2x);
        layout.addView(chalkBoard, boardLayout);
    }

    /**
     * Fits a 560 by 400 box into the area at 95% of its limiting side, keeping the board's
     * proportions. For a 500 by 500 area the width limits, giving lineWidth 475 and lineHeight 475
     * * 400 / 560 = 339. For a 1000 by 400 area the height limits, giving lineHeight 380 and
     * lineWidth 532.
     */
    private void computeSize() {
        final int nativeWidth = 560;
        final int nativeHeight = 400;
        if (isWideAspect())
        {
            lineWidth = (int)(width * 0.95);
            lineHeight = lineWidth * nativeHeight / nativeWidth;
        }
        else
        {
            lineHeight = (int)(height * 0.95);
            lineWidth = lineHeight * nativeWidth / nativeHeight;
        }
    }

    /**
     * Cross-multiplies to compare width/height with 560/400 without dividing. It is true when the
     * area is proportionally narrower than the board, so width is the limiting side.
     */
    private boolean isWideAspect()
    {
        return width * 400 < height * 560;
    }


    @Override
    public View render(Captioned caption, Environment style, int width, int height, float textSize) {
        layout = new RelativeLayout(context);
        model = (NumberLineModel) caption;
        this.width = width;
        this.height = height;
        addChalkboard();
        addNumberLine();
        return layout;
    }
}
