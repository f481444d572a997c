/*
 * Makes an answer-option view that shows one ninth of a painting. The full drawable is decoded and
 * cut into a 3 by 3 grid, and the cell at the model's column and row is centered and scaled to the
 * available width. The scale passed to createView is kept, so getScale returns the value from the
 * last call.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Painting;
import com.lorvilor.komj.util.ResourceLookup;

public class PaintingRenderer implements OptionViewFactory {
    private Context context;
    private float scale;

    public PaintingRenderer(Context context) {
        this.context = context;
    }

    private int paintingResId(long paintingId) {
        return ResourceLookup.getDrawableId(context, "painting" + paintingId + "_2x");
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public View createView(Labelled model, int maxWidth, int height, float scale) {
        this.scale = scale;
        Painting painting = (Painting) model;
        RelativeLayout root = new RelativeLayout(context);
        int pid = paintingResId(painting.getId());
        // Decoded with default options, so the bitmap may be density-scaled; the grid split below
        // works on whatever size results.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), pid);

        int totalPaintingWidth = bmp.getWidth();
        int totalPaintingHeight = bmp.getHeight();

        // The painting is cut into a 3x3 grid; one cell is shown.
        int innerWidth = totalPaintingWidth / 3;
        int innerHeight = totalPaintingHeight / 3;

        int offX = (int) painting.getColumn();
        int offY = (int) painting.getRow();

        // Column and row pick the cell; e.g. a 900 by 600 bitmap has 300 by 200 cells, and column
        // 2, row 1 starts at x 600, y 200. Any value past 2 runs off the bitmap, and createBitmap
        // then throws.
        Bitmap croppedBitmap = Bitmap.createBitmap(bmp, offX * innerWidth, offY * innerHeight, innerWidth, innerHeight);

        ImageView iv = new ImageView(context);
        iv.setImageBitmap(croppedBitmap);
        // Shown at 65% of maxWidth with the cell's aspect ratio kept; e.g. maxWidth 400 and a 300
        // by 200 cell give 260 by 173.
        int nw = (int) (maxWidth * 0.65);
        int nh = nw * innerHeight / innerWidth;

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(nw, nh);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(iv, p);
        return root;

    }
}
