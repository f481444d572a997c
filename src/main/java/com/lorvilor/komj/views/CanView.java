/*
 * Draws a can image whose level is shown by a solid coloured bar sized from a count. The bar is
 * added first and the can image second, so the image is drawn over the bar and frames it. All
 * sizes come from the width and height given at construction; none are recomputed later.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.view.ImageLoader;

public class CanView extends RelativeLayout {
    private int width;
    private int height;
    private int color;
    private long count;

    public CanView(Context context, int width, int height, long count, int color) {
        super(context);

        this.width = width;
        this.height = height;
        this.color = color;
        this.count = count;

        addLevelBar();
        addCanImage();
    }

    private void addLevelBar() {
        final double RIGHT_MARGIN_FRACTION = 0.06;
        final double BOTTOM_MARGIN_FRACTION = 0.03;
        final double HEIGHT_FRACTION = 0.9;
        final double WIDTH_FRACTION = 0.68;

        View foregroundEmptyBar = new View(getContext());
        foregroundEmptyBar.setBackgroundColor(color);

        // The bar height scales linearly with the count, reaching 90% of the can height at a count
        // of 4. For example, a 200 px can with count 2 gives 0.9 * 200 * 2 / 4 = 90 px. The width
        // stays at 68% of the can width, whatever the count.
        RelativeLayout.LayoutParams emptyParam = new RelativeLayout.LayoutParams((int)(WIDTH_FRACTION*width), (int)(HEIGHT_FRACTION*height*count/4));
        emptyParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        emptyParam.rightMargin = (int)(width*RIGHT_MARGIN_FRACTION);
        emptyParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // This bottom margin is taken as a fraction of the width, not the height.
        emptyParam.bottomMargin = (int)(width*BOTTOM_MARGIN_FRACTION);

        addView(foregroundEmptyBar, emptyParam);
    }

    private void addCanImage() {
        ImageView fullCanImage = ImageLoader.load(getContext(), R.drawable.can_2x);
        addView(fullCanImage, width, height);
    }
}
