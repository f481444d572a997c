/*
 * Renders a numeric option as a centred row of badges, one row per number, coloured with the
 * current level colour. The scale passed to `createView` is kept so `getScale` can report it back.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.LongNumber;
import com.lorvilor.komj.view.BadgeRowLayout;

public class CountViewFactory implements OptionViewFactory {
    private float scale;
    private Context context;

    public CountViewFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns the scale from the most recent `createView` call, or 0 before any call.
     */
    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public View createView(Labelled model, int maxWidth, int maxHeight, float scale) {
        this.scale = scale;

        LongNumber number = (LongNumber)model;

        RelativeLayout layout = new RelativeLayout(context);
        // Badges are 30% of the height for values up to 6 and 25% above that, so longer rows
        // shrink. Colour is the level colour from LevelSettings.
        BadgeRowLayout badgeRowLayout = new BadgeRowLayout(context, number.getValue(), LevelSettings.getInstance().getColor(), (int)(number.getValue() > 6 ? maxHeight * 0.25 : maxHeight * 0.30));

        RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        layout.addView(badgeRowLayout, canvasParams);

        return layout;
    }
}
