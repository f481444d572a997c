/*
 * Renders a two-item comparison from a FruitPair: an optional caption, then a PointLayoutRenderer
 * that fills the area below the text row. It draws the from and to items with their values at a
 * thumb size derived from the surface width.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.FruitPair;
import com.lorvilor.komj.graphics.Environment;

public class ThumbRenderer extends TextRowFactory {
    private int thumbSize;

    public ThumbRenderer(Context context) {
        super(context);
    }

    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {
        FruitPair slot = (FruitPair) model;
        RelativeLayout root = new RelativeLayout(getContext());

        // A title of -1 means no caption. Any other value is passed on as a string resource
        // id.
        if (slot.getTitleResId() != -1) {
            addResourceText(root, slot.getTitleResId(), surfaceWidth, surfaceHeight, scale);
        }
        // The thumb size is 15% of the width, so 600 gives 90; it is kept in a field but used only
        // within this call.
        thumbSize = (int) (surfaceWidth * 0.15);


        // The height left under the text row; PointLayoutRenderer receives it together with the
        // row height itself.
        int height = surfaceHeight - getRowHeight();


        PointLayoutRenderer r = new PointLayoutRenderer(getContext(), surfaceWidth, height, getRowHeight());
        r.buildLayout(root,
                slot.getFromItem(),
                slot.getFromValue(),
                slot.getToItem(),
                slot.getToValue(),
                thumbSize);
        return root;
    }


}
