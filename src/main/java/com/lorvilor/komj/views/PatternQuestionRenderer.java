/*
 * Builds a pattern question panel from an ItemArray. A fixed prompt string fills the text row, and
 * five ShapeViews plus a question-mark TextView fill a row of six equal square slots along the
 * bottom. render computes the tile size and bottom margin into fields before calling addTile.
 * addTile reads those fields together with the shared layout, so it only works during render.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ItemArray;
import com.lorvilor.komj.model.ColoredShape;
import com.lorvilor.komj.graphics.Environment;

/**
 * Shows the prompt text, five pattern tiles and a "?" in the sixth slot along the bottom.
 */
public class PatternQuestionRenderer extends TextRowFactory
{
    private RelativeLayout layout;
    /**
     * Both values are set by render and read by addTile for every tile, and again for the question
     * mark.
     */
    private int tileSize;
    private int bottomMargin;

    public PatternQuestionRenderer(Context context)
    {
        super(context);
    }

    /**
     * x is the left margin measured from the panel's left edge; the vertical position comes from
     * bottomMargin.
     */
    private void addTile(ColoredShape tile1, int x)
    {
        ShapeView view = new ShapeView(getContext(), tile1);
        RelativeLayout.LayoutParams tileLayout1 = new RelativeLayout.LayoutParams(tileSize, tileSize);
        tileLayout1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tileLayout1.leftMargin = x;
        tileLayout1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tileLayout1.bottomMargin = bottomMargin;
        layout.addView(view, tileLayout1);
    }

    @Override
    public View render(Captioned caption, Environment style, int width, int height, float textSize)
    {
        layout = new RelativeLayout(getContext());
        addResourceText(layout, R.string._FILL_IN_THE_PATTERN, width, height, textSize);
        // If the cast fails, render throws ClassCastException after the layout and text row are
        // already built.
        ItemArray items = (ItemArray)caption;
        // Six tile slots with seven equal gaps. For width 800: tile 100, gap (800-600)/7 = 28.
        tileSize = width / 8;
        int hMargin = (width - (tileSize * 6)) / 7;
        // Centres the tiles in the height left over after the text row.
        bottomMargin = (height - getRowHeight() - tileSize) / 2;
        int x = hMargin;
        // items must hold at least five entries.
        for(int i = 0; i < 5; i++) {
            addTile(items.getItems()[i], x);
            // Each step moves one tile plus one gap; for width 800 the tiles start at 28, 156,
            // 284, 412 and 540.
            x += tileSize + hMargin;
        }
        TextView questionMark = new TextView(getContext());
        questionMark.setText("?");
        questionMark.setGravity(Gravity.CENTER);
        // The glyph is 80% of the slot, so it fits inside the same square as the tiles.
        questionMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, tileSize * 0.8f);
        questionMark.setTypeface(FontManager.getInstance().getTypeface(getContext()));
        RelativeLayout.LayoutParams qmLayout = new RelativeLayout.LayoutParams(tileSize, tileSize);
        qmLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // After the loop, x already points at the sixth slot, which is 668 in the width-800
        // example.
        qmLayout.leftMargin = x;
        qmLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        qmLayout.bottomMargin = bottomMargin;
        layout.addView(questionMark, qmLayout);
        return layout;
    }
}
