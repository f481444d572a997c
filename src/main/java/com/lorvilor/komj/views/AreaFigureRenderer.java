/*
 * Builds a RelativeLayout that holds a title, a 9 by 6 grid box scaled from a 540 by 360 source,
 * and one tinted figure dropped at a random cell inside that box. render stores its inputs in
 * fields, then runs addTitle, computeSize, addFigure and addGrid in that order. computeSize writes
 * the box size and offsets that both later steps read. addFigure also reads the drawable's raw
 * pixel size, so the figure scales by the same factor as the grid.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.SessionSettings;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Triple;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.util.RandomSequence;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageFactory;
import com.lorvilor.komj.view.ImageLoader;

/**
 * Draws a shape at a random spot on a 9 x 6 grid under a title. render() keeps per-call state in
 * fields.
 */
public class AreaFigureRenderer extends TextRowFactory {

    /**
     * Set by render; first and second choose the drawable, third is the rotation in degrees, and
     * isFlagged mirrors the figure.
     */
    private Triple figure;
    private RelativeLayout container;
    private int width;
    private int availableHeight;

    private float scale;

    /**
     * Pixel size of the grid box, held at a 3:2 ratio up to integer truncation.
     */
    private int figureWidth;
    private int figureHeight;

    /**
     * Pixel margins that centre the box; the figure's margins are measured from them as well.
     */
    private int leftOffset;
    private int bottomOffset;

    private int offsetX;
    private int offsetY;

    public AreaFigureRenderer(Context context) {
        super(context);
    }

    private ImageView createFigureView(int resId) {

        // Only the mirroring and rotation matter here: addFigure's layout params fix the view at w
        // by h, and ImageView's default FIT_CENTER scale type fits the bitmap into them.
        ImageView view = ImageFactory.create(getContext(), resId, figure.isFlagged(), false, figure.getThird());

        applyColor(view);

        return view;
    }

    private void applyColor(ImageView view) {

        SessionSettings sessionSettings = SessionSettings.getInstance();
        // The tint comes from the SessionSettings singleton, not from the Triple.
        int color = sessionSettings.getColor();

        ImageTint.applyTintSrcAtop(view, color);
    }

    /**
     * The figure is sized and placed in grid cells of figureWidth / 9 by figureHeight / 6.
     */
    private void addFigure() {

        int resId = figureResourceId();

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Reads the raw bitmap size, not scaled by screen density, so the ratios below match the
        // source pixels.
        opts.inScaled = false;

        Bitmap b = BitmapFactory.decodeResource(getContext().getResources(), resId, opts);

        int bw = b.getWidth();
        int bh = b.getHeight();

        // After this, bh is the extent that ends up horizontal on screen and bw the vertical one.
        if (figure.getThird() != 90L && figure.getThird() != 270L) {

            // Example: a 180 by 120 source at 0 degrees ends with bw 120 and bh 180; at 90 degrees
            // the values stay as they are, because the rotation already swaps the sides. Angles
            // other than 90 and 270 take the swap branch.
            int tw = bw;
            bw = bh;
            bh = tw;
        }

        ImageView figureView = createFigureView(resId);

        // Scales by the same ratio as the 540 x 360 grid box. figureWidth 750 and bh 180 give w
        // 250.
        int w = figureWidth * bh / 540;
        // h scales the vertical side the same way: figureHeight 500 and bw 120 give 166 after
        // truncation.
        int h = figureHeight * bw / 360;

        // Figure span in cells: bh 180 is 3 cells across, and offsetY holds that horizontal span.
        offsetY = bh * 9 / 540;
        // Integer division drops partial cells: bh 150 gives a span of 2, although the figure is
        // 2.5 cells wide.
        offsetX = bw * 6 / 360;

        // 7 is the 9 columns less 2, and 4 is the 6 rows less 2; a figure 3 columns wide and 2
        // rows tall gets bounds 4 and 2.
        int yMax = 7 - offsetY;
        int xMax = 4 - offsetX;

        // x chooses the column and y the row. The +1 below keeps at least one cell between the
        // figure and the left or bottom grid edge.
        int x = (int) RandomSequence.startingAt(0).setTo(yMax).next();
        int y = (int) RandomSequence.startingAt(0).setTo(xMax).next();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                w,
                h);

        // The multiplication comes before the division, so truncation happens once; leftOffset
        // 125, figureWidth 750 and x 2 put the left edge at 125 + 3 * 750 / 9 = 375.
        layoutParams.leftMargin = leftOffset + (x + 1) * figureWidth / 9;
        layoutParams.bottomMargin = bottomOffset + (y + 1) * figureHeight / 6;

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // Added before the grid, so the grid draws over the figure.
        container.addView(figureView, layoutParams);
    }

    private int figureResourceId() {

        // A drawable must exist for every first/second pair a Triple can carry.
        String resource = "area_figure" + figure.getFirst() + "_" + figure.getSecond() + "_2x";

        return ResourceLookup.getDrawableId(getContext(), resource);
    }

    private void addGrid() {

        ImageView view = ImageLoader.load(getContext(), R.drawable.area_grid_2x);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                figureWidth,
                figureHeight);

        // These are the same offsets the figure's margins start from, so the figure and the grid
        // share the box's bottom-left corner.
        layoutParams.bottomMargin = bottomOffset;
        layoutParams.leftMargin = leftOffset;

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        container.addView(view, layoutParams);
    }

    /**
     * Fits a 3:2 box into 95% of the width and the height below the title row. Width 1000 and 500
     * left give 500 x 750.
     */
    private void computeSize() {

        int maxWidth = (int) (width * 0.95);
        int maxHeight = availableHeight - getRowHeight();

        // Cross-multiplying compares the free area with 3:2 without any division; true means the
        // area is wider than 3:2, so height is the limit.
        if (maxWidth * 360 > maxHeight * 540 ) {

            // Vertical constraint

            figureHeight = maxHeight;
            figureWidth = figureHeight * 540 / 360;
        } else {

            // Horizontal constraint

            figureWidth = maxWidth;
            figureHeight = figureWidth * 360 / 540;
        }

        // Centres the box. Both offsets are used by the figure as well as by the grid.
        bottomOffset = (availableHeight - getRowHeight() - figureHeight) / 2;
        leftOffset = (width - figureWidth) / 2;
    }

    private void addTitle() {

        // scale is read nowhere else in this class.
        addResourceText(
                container,
                R.string._AREA_IN_SQUARES,
                width,
                availableHeight,
                scale);
    }

    @Override
    public View render(
            Captioned captioned,
            Environment palette,
            int width,
            int availableHeight,
            float scale) {

        // The cast throws ClassCastException for any other Captioned type.
        this.figure = (Triple) captioned;

        this.container = new RelativeLayout(getContext());

        // addTitle and computeSize read these fields, so they must be set before those calls.
        this.availableHeight = availableHeight;
        this.width = width;
        this.scale = scale;

        // computeSize must run before addFigure and addGrid, which read its sizes and offsets.
        addTitle();

        computeSize();

        addFigure();

        addGrid();

        return container;
    }
}
