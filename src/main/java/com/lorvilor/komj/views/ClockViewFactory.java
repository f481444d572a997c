/*
 * Renders a clock problem as a caption row showing a fixed "what time is it" string, with a clock
 * view centred in the remaining height. `render` stores the model, layout and height in fields
 * before calling `addClock`, which reads them; calling `addClock` alone fails until `render` has
 * set them.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ClockTime;

public class ClockViewFactory extends TextRowFactory {
    private ClockTime clockModel;
    private RelativeLayout layout;
    private int containerHeight;

    public ClockViewFactory(Context context) {
        super(context);
    }

    private void setModel(Captioned model) {
        this.clockModel = (ClockTime)model;
    }

    private void addClock() {
        final double CLOCK_MARGIN_FRACTION = 0.95;

        // The clock takes 95% of the height below the caption row, and the bottom margin splits
        // the leftover 5% evenly. For example, a height of 600 with a 100 px row gives a 475 px
        // clock and a 12 px margin.
        int clockSize = (int)((containerHeight - getRowHeight()) * CLOCK_MARGIN_FRACTION);
        int bottomMargin = (containerHeight - getRowHeight() - clockSize)/2;

        ClockView clockView = new ClockView(getContext(), clockSize, this.clockModel);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(clockSize, clockSize);
        params.bottomMargin = bottomMargin;
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(clockView, params);
    }

    @Override
    public View render(Captioned model, Environment palette, int width, int height, float scale) {

        layout = new RelativeLayout(getContext());
        this.containerHeight = height;

        setModel(model);

        addResourceText(layout, R.string._WHAT_TIME_IS_IT, width, height, scale);

        addClock();

        return layout;
    }
}
