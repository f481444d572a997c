/*
 * Builds a pencil shape out of child views in a RelativeLayout: an end image, a middle body, an
 * optional tip image, and a shadow image laid over the body. Both constructors store their
 * settings and then call initViews. initViews first derives the segment lengths from the
 * thickness, then adds each segment with params that chain it to the one before. The body is
 * either a plain single-colour view, for a caller-given total length, or a pattern row with a step
 * count whose length sets the total. The vertical flag picks the axis and starting edge of the
 * chain, and how each image is created.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.view.ImageFactory;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.view.PatternRowBuilder;
import com.lorvilor.komj.view.PatternStyle;

public class PencilView extends RelativeLayout {

    /**
     * Full pencil length in pixels along its long axis; the first constructor supplies it, and
     * computeLengths derives it for the second.
     */
    private int totalLength;
    private int midLength;
    private int topLength;
    private int bottomLength;
    private int thickness;
    private int color;
    private boolean hasTip;
    private boolean vertical;
    private PatternStyle fill;

    /**
     * Number of pattern steps in the body; the first constructor leaves it at 0, which makes
     * computeLengths keep the given total length.
     */
    private int steps;

    /**
     * Solid-body form: the total length is fixed and the body gets whatever remains after the end
     * segment and tip.
     */
    public PencilView(Context context, int thickness, int length, boolean vertical, boolean hasTip, int color) {
        super(context);

        this.thickness = thickness;
        this.totalLength = length;
        this.color = color;
        this.vertical = vertical;
        this.hasTip = hasTip;

        initViews();
    }

    /**
     * Patterned-body form: no length is passed, so the total follows from steps and thickness.
     */
    public PencilView(Context context, int thickness, boolean vertical, boolean hasTip, PatternStyle fill, int steps) {
        super(context);

        this.thickness = thickness;
        this.fill = fill;
        this.steps = steps;
        this.vertical = vertical;
        this.hasTip = hasTip;

        initViews();
    }

    /**
     * A topAttachment of View.NO_ID pins the segment to the parent edge. Any other value is the id
     * of the segment it must follow.
     */
    private LayoutParams createParams(int length, int topAttachment) {

        LayoutParams params;

        int rule;
        // With vertical true the params are length wide and thickness high, so segments run along
        // the horizontal axis: the first sits at the parent's right edge, each later one goes
        // LEFT_OF the one it follows, and all are centred vertically. With vertical false they are
        // thickness wide and length high, start at the parent's top, stack BELOW, and are centred
        // horizontally.
        if (vertical) {
            params = new LayoutParams(length, thickness);

            if (topAttachment == View.NO_ID) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.addRule(RelativeLayout.LEFT_OF, topAttachment);
            }

            rule = RelativeLayout.CENTER_VERTICAL;
        } else {
            params = new LayoutParams(thickness, length);

            if (topAttachment == View.NO_ID) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                params.addRule(RelativeLayout.BELOW, topAttachment);
            }

            rule = RelativeLayout.CENTER_HORIZONTAL;
        }

        params.addRule(rule);

        return params;
    }

    /**
     * computeLengths must run before any createParams call, because every segment's size comes
     * from the lengths it sets.
     */
    private void initViews() {

        computeLengths();

        addTopSegment();
        addFill();

        if (hasTip) {
            addTip();
        }
    }

    private ImageView createImage(int image, int identifier) {

        ImageView imageView;
        if (vertical) {
            imageView = ImageLoader.load(getContext(), image);
        } else {
            imageView = ImageFactory.create(getContext(), image, -90f);
        }

        // FIT_XY stretches the image to exactly the segment's width and height, ignoring the
        // drawable's own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setId(identifier);

        return imageView;
    }

    private void computeLengths() {
        // Segment sizes are fixed ratios of thickness using integer division, e.g. thickness 40
        // gives topLength 61 and, with a tip, bottomLength 94.
        topLength = thickness * 61 / 40;
        bottomLength = hasTip ? (thickness * 94 / 40) : 0;

        // With a given length the body takes the rest, e.g. length 300 at thickness 40 with a tip
        // leaves 300 - 61 - 94 = 145. With steps the body is 1.5 thickness per step and the total
        // is rebuilt, e.g. 4 steps at thickness 40 give 240 and a total of 395.
        if (steps == 0) {
            midLength = totalLength - topLength - bottomLength;
        } else {
            midLength = 3 * steps * thickness / 2;
            totalLength = topLength + midLength + bottomLength;
        }
    }

    private void addTip() {
        ImageView tipView = createImage(R.drawable.pencil_bottom_2x, R.id.pencil_bottom_identifier);

        // The tip's params attach it after whichever view carries pencil_mid_identifier.
        addView(tipView, createParams(bottomLength, R.id.pencil_mid_identifier));
    }

    private void addFill() {

        // The body follows the end segment through its id; the same params object is reused for
        // the shadow further down.
        LayoutParams params = createParams(midLength, R.id.pencil_top_identifier);

        View fillView;

        if (fill == null) {

            fillView = new View(getContext());
            // Setting this id lets the tip's params refer to the body.
            fillView.setId(R.id.pencil_mid_identifier);
            fillView.setBackgroundColor(color);
        } else {

            PatternRowBuilder patternRowBuilder = new PatternRowBuilder();
            patternRowBuilder
                    .setCount(steps)
                    .setStyle(fill)
                    .setSize(thickness);

            // The row builder is switched to vertical exactly when the flag is false, which is
            // when the segments stack top to bottom.
            if (!vertical )
            {
                patternRowBuilder.setVertical();
            }

            fillView = patternRowBuilder.build(getContext());
        }

        addView(fillView, params);

        ImageView shadowView = createShadow();

        // The shadow shares the body's params, so it gets the same size and position, and because
        // it is added later it draws over the body; it has no id, so no segment attaches to it.
        addView(shadowView, params);
    }

    private void addTopSegment() {

        ImageView topView = createImage(R.drawable.pencil_top_2x, R.id.pencil_top_identifier);

        LayoutParams params = createParams(topLength, View.NO_ID);

        addView(topView, params);
    }

    private ImageView createShadow() {

        ImageView shadowView;

        if (vertical) {
            shadowView = ImageLoader.load(getContext(), R.drawable.pencil_shadow_2x);
        } else {
            shadowView = ImageFactory.create(getContext(), R.drawable.pencil_shadow_2x, -90f);
        }
        shadowView.setScaleType(ImageView.ScaleType.FIT_XY);
        return shadowView;
    }

    /**
     * In the steps form this value exists only after construction, because computeLengths derives
     * it.
     */
    public int getTotalPenLength() {
        return totalLength;
    }
}
