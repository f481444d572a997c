/*
 * Builds the option view for a pen-length item: a centred PencilView one eighth of the available
 * width wide, with its height taken from the pencil's own total length. For example, an 800 px
 * width gives a 100 px wide pencil. The scale is stored as given and returned unchanged by
 * getScale.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.TileItem;

public class PenLengthOptionFactory implements OptionViewFactory
{
    private TileItem model;
    private float scale;
    private Context context;

    public PenLengthOptionFactory(Context context)
    {
        this.context = context;
    }

    private void setModel(Labelled caption)
    {
        model = (TileItem)caption;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public View createView(Labelled labelled, int viewWidth, int viewHeight, float scale) {
        this.scale = scale;
        setModel(labelled);
        RelativeLayout layout = new RelativeLayout(context);
        int width = viewWidth / 8;
        PencilView pencil = new PencilView(context, width, false, false, model.getItem(), 1);
        int height = pencil.getTotalPenLength();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(pencil, layoutParams);
        return layout;
    }
}
