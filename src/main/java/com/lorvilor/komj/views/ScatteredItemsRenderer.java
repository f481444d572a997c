/*
 * Renders a grouping question in three parts: a caption, a table sheet holding apples at
 * spread-out points, and along the bottom a row of faces, one per group. The points come from
 * placement.PointPlacer, because the single-type import shadows the same-package class of that
 * name. AppleViewFactory, a views.PointPlacer, then adds one apple view at each point.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.placement.PointPlacer;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ProductChoiceQuestion;
import com.lorvilor.komj.graphics.Environment;

public class ScatteredItemsRenderer extends TextRowFactory {

    public ScatteredItemsRenderer(Context context) {
        super(context);
    }


    private RelativeLayout buildRow(long itemsEach, int maxWidth, int gap) {
        // The maxWidth argument is passed on as the icon size, so each face is that many pixels
        // square.
        return IconRows.iconRow(getContext(), itemsEach, maxWidth, gap);
    }

    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {

        ProductChoiceQuestion examQuestion = (ProductChoiceQuestion) model;
        RelativeLayout root = new RelativeLayout(getContext());

        addResourceText(root, R.string._HOW_MANY_EACH, surfaceWidth, surfaceHeight, scale);

        int tw = (int) (surfaceWidth * 0.9);
        int th = (int) (surfaceHeight * 0.5);


        RelativeLayout tableRoot = new RelativeLayout(getContext());
        tableRoot.setBackgroundResource(R.drawable.table_sheet);

        RelativeLayout.LayoutParams pt = new RelativeLayout.LayoutParams(tw, th);
        // Lifts the table by one row height so it sits just above the face row anchored at the
        // bottom.
        pt.bottomMargin = getRowHeight();
        pt.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pt.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(tableRoot, pt);

        PointPlacer tablePointPlacer = new PointPlacer();
        int appleSz= (int) (surfaceHeight * 0.11);

        int aw = (int) (tw * 0.9);
        int ah = (int) (th * 0.9);
        tablePointPlacer.setShapeWidth(appleSz);
        tablePointPlacer.setShapeHeight(appleSz);
        tablePointPlacer.setAreaWidth(aw);
        tablePointPlacer.setAreaHeight(ah);

        Point[] pts = tablePointPlacer.generateSpacedPoints((int) examQuestion.getItemCount());

        AppleViewFactory factory = new AppleViewFactory(this);
        // The apples go into root, not tableRoot, with offsets that center the 90% area in the
        // whole surface. For example, 800 by 600 gives a 720 by 300 table, a 648 by 270 area,
        // apples of 66 and offsets of 76 and 165.
        factory.placeAt(root, pts, appleSz, (surfaceWidth - aw) / 2, (surfaceHeight - ah) / 2);


        int iconSize = (int) (getRowHeight() * 0.8);
        // Four icons at 80% of the row height plus three gaps fill the table width exactly,
        // whatever the group count.
        int gap = (tw - iconSize * 4) / 3;
        RelativeLayout bottomRow = buildRow(examQuestion.getGroupCount(), iconSize, gap);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.addView(bottomRow, rowParams);

        return root;
    }
}
