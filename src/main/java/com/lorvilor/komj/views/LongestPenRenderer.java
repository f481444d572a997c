/*
 * Lays out a pencil-comparison question with a caption from TextRowFactory on top and four
 * PencilViews below it, each as long as its value and drawn in its own pattern. The height under
 * the text row is cut into nine equal bands. placePen anchors each pen to the bottom with a margin
 * that skips every other band.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.view.PatternStyle;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ValueTileGroup;
import com.lorvilor.komj.graphics.Environment;

/**
 * Shows four pencils stacked above one another and asks for the longest.
 */
public class LongestPenRenderer extends TextRowFactory {
    private RelativeLayout root;
    private int width;
    private int height;
    private float scale;
    private int bandHeight;

    public LongestPenRenderer(Context context) {
        super(context);
    }

    private void placePen(PencilView pen, int i) {

        // Each pen's box is as wide as its reported total length and one band high, centered
        // across the surface.
        int pw = pen.getTotalPenLength();
        RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(pw, bandHeight);
        p1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        p1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Pens sit in bands 7, 5, 3 and 1 counted from the bottom, leaving one empty band between
        // them. Pen 0 is the top one, with a margin of 7 * bandHeight.
        p1.bottomMargin = ((3 - i) * 2 + 1) * bandHeight;
        root.addView(pen, p1);
    }

    private void layoutLongest() {
        // Reads the width, height and scale fields, so render sets them before calling this.
        addResourceText(root, R.string._LONGEST, width, height, scale);
    }

    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {
        this.root = new RelativeLayout(getContext());
        this.width = surfaceWidth;
        this.height = surfaceHeight;
        this.scale = scale;


        layoutLongest();


        ValueTileGroup mq = (ValueTileGroup) model;
        long[] pencilLengths = mq.getValues();
        PatternStyle[] patternStyles = mq.getTiles();
        // Four of the nine bands hold pens, three separate them, and one stays free below and one
        // above the stack; e.g. height 560 with a 110 row gives bands of 50.
        bandHeight = (surfaceHeight - getRowHeight()) / 9;



        // Requires at least four lengths and four tiles; each length is cast to int and each pen
        // is one band thick.
        PencilView p1 = new PencilView(getContext(), bandHeight, true, true, patternStyles[0], (int) pencilLengths[0]);
        placePen(p1, 0);

        PencilView p2 = new PencilView(getContext(), bandHeight, true, true, patternStyles[1], (int) pencilLengths[1]);
        placePen(p2, 1);

        PencilView p3 = new PencilView(getContext(), bandHeight, true, true, patternStyles[2], (int) pencilLengths[2]);
        placePen(p3, 2);

        PencilView p4 = new PencilView(getContext(), bandHeight, true, true, patternStyles[3], (int) pencilLengths[3]);
        placePen(p4, 3);


        return root;
    }


}
