/*
 * Renders a painting question: the painting image centred at 90% of the width with a 3:2 shape, a
 * "?" tile covering one cell of a three-by-three grid over it, and a framing overlay. The tile is
 * placed by margins from the layout's top-left corner rather than relative to the image, so its
 * position only matches when the layout ends up exactly width by height. Children are added in the
 * order image, tile, overlay, so the overlay draws over both.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Painting;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageLoader;

public class PaintingQuestionFactory implements ModelRenderer
{
    private Context context;

    public PaintingQuestionFactory(Context context)
    {
        this.context = context;
    }

    /**
     * Builds a drawable name from the painting id and looks it up by name through ResourceLookup.
     */
    private int getPaintingResourceId(long id)
    {
        String uri = "painting" + id + "_2x";
        return ResourceLookup.getDrawableId(context, uri);
    }

    @Override
    public View render(Captioned caption, Environment style, int width, int height, float textSize)
    {
        final Painting painting = (Painting) caption;
        RelativeLayout layout = new RelativeLayout(context);

        final ImageView image = ImageLoader.load(context, getPaintingResourceId(painting.getId()));
        image.setId(R.id.painting_identifier);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The height keeps a 540 by 360 ratio, so a 600 px width gives a 540 by 360 painting with
        // grid cells of 180 by 120.
        int paintingWidth = (int)(width * 0.9);
        int paintingHeight = paintingWidth * 360 / 540;

        RelativeLayout.LayoutParams paintingLayout = new RelativeLayout.LayoutParams(paintingWidth, paintingHeight);
        paintingLayout.addRule(RelativeLayout.CENTER_IN_PARENT);


        int textWidth = paintingWidth / 3;
        int textHeight = paintingHeight / 3;
        final TextView text = new TextView(context);
        text.setBackgroundResource(R.drawable.background);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(textWidth, textHeight);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // The offsets reproduce the centred painting's top-left corner, and then column and row
        // pick a cell. In a 600 by 500 area the corner is at (30, 70), so column 1, row 2 puts the
        // tile at (210, 310).
        int leftParentOffset = (width - paintingWidth) / 2;
        int x = (int)(leftParentOffset + painting.getColumn() * textWidth);
        textParams.leftMargin = x;

        int topParentOffset = (height - paintingHeight) / 2;
        int y = (int)(topParentOffset + painting.getRow() * textHeight);
        textParams.topMargin = y;

        text.setText("?");
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setTypeface(FontManager.getInstance().getTypeface(context));

        layout.addView(image, paintingLayout);
        layout.addView(text, textParams);

        View overlay = new View(context);
        overlay.setBackgroundResource(R.drawable.rectangle);

        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(paintingWidth, paintingHeight);
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(overlay, overlayParams);

        return layout;
    }
}
