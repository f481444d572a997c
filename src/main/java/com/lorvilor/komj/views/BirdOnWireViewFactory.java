/*
 * Builds a scene of wires drawn over a background image that keeps a 560:400 width-to-height
 * proportion inside the given area. `render` first fits that background into the area, then sizes
 * and spaces the wires from the background's size, and places one cell per counted item from left
 * to right. Each cell is a wire image with a centred label. The cell whose index equals the
 * model's limit shows a red wire and "?"; every other cell shows a green wire and its 1-based
 * index. `createCell` and `calculateIntercellSpace` rely only on the sizes passed in, so `render`
 * must size the background before using them.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.CountedItems;
import com.lorvilor.komj.view.ImageLoader;

public class BirdOnWireViewFactory implements ModelRenderer {
    private Context context;

    public BirdOnWireViewFactory(Context context) {
        this.context = context;
    }

    private ImageView loadGreenWire() {
        return ImageLoader.load(context, R.drawable.birdonwire_green_2x);
    }

    /**
     * Builds one wire cell: the wire image is stretched to exactly width by height, and the label
     * sits on top of it. The label's text size is a quarter of the cell height, in pixels, and it
     * is raised 42% of the height from the bottom. For example, a 257 px tall cell gets 64.25 px
     * text lifted 107 px.
     */
    private RelativeLayout createCell(boolean solution, String text, int width, int height) {
        RelativeLayout cellContainer = new RelativeLayout(context);
        ImageView wire;

        if (solution)
            wire = loadGreenWire();
        else
            wire = loadRedWire();

        wire.setScaleType(ImageView.ScaleType.FIT_XY);
        cellContainer.addView(wire, width, height);

        TextView messageView = new TextView(context);
        messageView.setText(text);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.25f);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTypeface(FontManager.getInstance().getTypeface(context));

        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.bottomMargin = (int)(height * 0.42);
        messageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cellContainer.addView(messageView, messageParams);

        return cellContainer;

    }


    private void addBackground(RelativeLayout canvas, int width, int height, int leftMargin) {
        ImageView background = ImageLoader.load(context, R.drawable.birdonwire_bg_2x);
        background.setScaleType(ImageView.ScaleType.FIT_XY);

        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(width, height);
        backgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        canvas.addView(background, backgroundParams);
    }


    private ImageView loadRedWire() {
        return ImageLoader.load(context, R.drawable.birdonwire_red_2x);
    }

    /**
     * Splits the background width left over after five wires into 11 equal units. For example, a
     * width of 700 with 115 px wires gives (700 - 575) / 11 = 11. Placement uses two units before
     * the first wire and two between each pair of neighbours, so five wires use ten of the eleven
     * units.
     */
    private int calculateIntercellSpace(int wireWidth, int backgroundWidth) {
        int numWires = 5;
        return (backgroundWidth - (wireWidth * numWires)) / 11;
    }

    @Override
    public View render(Captioned model, Environment palette, int width, int height, float textSizeRatio) {
        CountedItems countModel = (CountedItems)model;

        long numberOfSolutions = countModel.getCount();

        int availableWidth = width;
        int availableHeight = height;

        // Cross-multiplies the area by the background's 400 and 560 sides, which compares aspect
        // ratios without floating point. The area is wider than 560:400 exactly when 400*w >
        // 560*h.
        int actualWidth = 400 * availableWidth;
        int actualHeight = 560 * availableHeight;

        int backgroundWidth;
        int backgroundHeight;
        // For a wide area the height limits the background, so its width becomes 560*h/400.
        // Otherwise the width limits it, and its height becomes 400*w/560. For example, 1000x500
        // gives 400000 > 280000, so the background is 700x500.
        if (actualWidth > actualHeight) {
            backgroundWidth = actualHeight / 400;
            backgroundHeight = availableHeight;
        } else {
            backgroundHeight = actualWidth / 560;
            backgroundWidth = availableWidth;
        }

        RelativeLayout canvas = new RelativeLayout(context);
        // Half of any vertical space the background leaves unused. It is added to the wire's
        // bottom offset so the wires stay aligned with the vertically centred background.
        int cleanMargins = (availableHeight - backgroundHeight) / 2;
        addBackground(canvas, backgroundWidth, backgroundHeight, cleanMargins);

        // Wire size and position in proportion to the background image
        int wireWidth = backgroundWidth * 92 / 560;
        int wireHeight = backgroundHeight * 206 / 400;
        int interWireSpace = calculateIntercellSpace(wireWidth, backgroundWidth);
        int offSetWireY = (int)(backgroundHeight * 0.186) + cleanMargins;
        // Starts two spacing units inside the background's left edge, plus half the horizontal
        // slack that centres the background. With 1000 px available, a 700 px background and a
        // unit of 11, the first wire is at 22 + 150 = 172.
        int initialWireOffsetX = interWireSpace * 2 + (availableWidth - backgroundWidth) / 2;

        // Indices run from 1 to the count inclusive. A count of zero adds no cells, and the limit
        // is compared against each index, so at most one cell becomes the red "?" one.
        for (long i = 1; i <= numberOfSolutions; i++) {
            RelativeLayout cell;
            if (i != countModel.getLimit())
                cell= createCell(true, Integer.toString((int) i), wireWidth, wireHeight);
            else {
                cell = createCell(false, "?", wireWidth, wireHeight);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wireWidth, wireHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.leftMargin = initialWireOffsetX;
            params.bottomMargin = offSetWireY;

            canvas.addView(cell, params);
            // Moves right by one wire plus two spacing units; with the numbers above, that is 115
            // + 22 = 137 px per cell.
            initialWireOffsetX += wireWidth + interWireSpace * 2;
        }

        return canvas;
    }
}
