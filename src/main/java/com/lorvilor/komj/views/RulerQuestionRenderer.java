/*
 * Builds a length question from a LongPair: a prompt string, a ruler bitmap near the bottom, a
 * RulerView overlay on that bitmap, and a PencilView bar whose length and start come from the
 * pair. render stores the width and model, then adds the image, the overlay and the bar in that
 * order. The overlay is positioned by the image's id, and the bar uses the overlay's unit size and
 * inset. All sizes follow the ruler width, which RulerView.snapToGrid derives from the panel
 * width.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.LongPair;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.view.ImageLoader;

/**
 * Shows the prompt text, a ruler image with a RulerView laid over it, and a pencil bar for the
 * length to measure.
 */
public class RulerQuestionRenderer extends TextRowFactory
{
    private RelativeLayout layout;
    private RulerView ruler;
    private int rulerWidth;
    private int rulerHeight;
    private LongPair model;
    /**
     * The panel width stored by render, used both to size the ruler and to offset the bar's left
     * margin.
     */
    private int width;

    public RulerQuestionRenderer(Context context)
    {
        super(context);
    }

    private void setModel(Captioned caption)
    {
        model = (LongPair) caption;
    }

    private void addRulerImage()
    {
        ImageView rulerImage = ImageLoader.load(getContext(), R.drawable.ruler_2x);
        // This id is what lets the RulerView overlay align itself to the image.
        rulerImage.setId(R.id.ruler_image_identifier);
        rulerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The ruler width comes from snapToGrid rather than the raw width, so it may differ from
        // the panel. CENTER_HORIZONTAL then splits any difference between the two sides.
        rulerWidth = RulerView.snapToGrid(width);
        // The ruler is a sixth as high as it is wide. A bottom margin of one ruler height lifts it
        // off the bottom edge.
        rulerHeight = rulerWidth / 6;
        RelativeLayout.LayoutParams rulerLayout = new RelativeLayout.LayoutParams(rulerWidth, rulerHeight);
        rulerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rulerLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rulerLayout.bottomMargin = rulerHeight;
        layout.addView(rulerImage, rulerLayout);
    }

    private void addRuler()
    {
        // Pinned to all four edges of the ruler image by id, so the image must be added first.
        ruler = new RulerView(getContext(), rulerWidth, rulerHeight);
        RelativeLayout.LayoutParams ctLayout = new RelativeLayout.LayoutParams(rulerWidth, rulerHeight);
        ctLayout.addRule(RelativeLayout.ALIGN_LEFT, R.id.ruler_image_identifier);
        ctLayout.addRule(RelativeLayout.ALIGN_RIGHT, R.id.ruler_image_identifier);
        ctLayout.addRule(RelativeLayout.ALIGN_TOP, R.id.ruler_image_identifier);
        ctLayout.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ruler_image_identifier);
        layout.addView(ruler, ctLayout);
    }

    private void addLengthBar()
    {
        int pixelsPerUnit = ruler.getCm();
        // The bar is 35% of the ruler height thick, so a 120 px ruler gives 42 px.
        int lengthBarThickness = (int) (rulerHeight * 0.35);
        // first is the bar length in ruler units and second is its start. Pixels per unit come
        // from the ruler.
        int barLength = (int)(model.getFirst() * pixelsPerUnit);
        // The colour comes from the shared LevelSettings instance, not from the style argument.
        PencilView bar = new PencilView(getContext(), lengthBarThickness, barLength, true, true, LevelSettings.getInstance().getColor());
        RelativeLayout.LayoutParams lbLayout = new RelativeLayout.LayoutParams(barLength, lengthBarThickness);
        // The bar is placed from the panel's left edge rather than the ruler's, which is why the
        // centring offset is added below.
        lbLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Start plus inset plus the centring offset of the ruler. For ppu 40, second 2, inset 10,
        // width 800, ruler 760: 80+10+20 = 110.
        int x = (int)(model.getSecond() * pixelsPerUnit) + ruler.getInset() + (width - rulerWidth) / 2;
        lbLayout.leftMargin = x;
        // The ruler covers one to two ruler heights above the bottom, so this puts the bar just
        // above the ruler.
        lbLayout.bottomMargin = (int)(rulerHeight * 2 + lengthBarThickness * 0.5);
        // For example, a ruler height of 120 and a thickness of 42 give a bottom margin of 240 +
        // 21 = 261 px.
        lbLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(bar, lbLayout);
    }

    @Override
    public View render(Captioned caption, Environment style, int width, int height, float textSize)
    {
        // This is stored before any helper runs, because addRulerImage and addLengthBar both read
        // it.
        this.width = width;
        // A caption that is not a LongPair throws ClassCastException before any view is built.
        setModel(caption);
        layout = new RelativeLayout(getContext());
        addResourceText(layout, R.string._LENGTH, width, height, textSize);
        addRulerImage();
        addRuler();
        // The bar reads getCm and getInset from the ruler, so it must come last.
        addLengthBar();
        return layout;
    }
}
