/*
 * Renders a TallyEntry as a GridView centred in a RelativeLayout. The grid gets the entry's tally
 * and a cell size taken from the panel height. The WRAP_CONTENT params let GridView decide its own
 * overall size.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.TallyEntry;

public class GridRenderer implements ModelRenderer {
    private Context context;

    public GridRenderer(Context context) {
        this.context = context;
    }

    @Override
    public View render(Captioned model, Environment palette, int availableWidth, int availableHeight, float scale) {
        // A model of any other type throws ClassCastException here.
        TallyEntry gridModel = (TallyEntry)model;

        RelativeLayout canvas = new RelativeLayout(context);
        // Cell size follows only the available height, at 15% of it; the width is not consulted.
        int gridCellWidth = (int)(availableHeight * 0.15);
        // The entry's level goes into GridView's fill-colour parameter.
        GridView gridView = new GridView(context, gridModel.getTally(), gridCellWidth, gridModel.getLevel());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centring keeps the grid in the middle of the panel however large GridView measures
        // itself.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvas.addView(gridView, params);

        return canvas;
    }
}
