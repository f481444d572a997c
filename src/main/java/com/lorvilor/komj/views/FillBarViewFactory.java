/*
 * Renders a LongKey question as a resource text row above a MeasuringCanView drawn for that key in
 * the bar fill color. The view is sized to fit the space left below the row and centered in it.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.ColorIds;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.LongKey;

public class FillBarViewFactory extends TextRowFactory {

    public FillBarViewFactory( final Context pContext ) {
        super(pContext);
    }

    private RelativeLayout layout;



    @Override
    public View render( Captioned pQuestion, Environment pPalette, int pWidth, int pHeight, float pTextSize ) {

        layout = new RelativeLayout( getContext() );

        addResourceText(layout, R.string._HOW_MUCH_IS_FILLED, pWidth, pHeight, pTextSize);



        final double minusText = pHeight - getRowHeight();
        // Takes 90% of that space; with pHeight 500 and row height 100 the graph is 360 px high
        // and, after the 368/400 ratio, 331 px wide, with a 20 px bottom margin.
        final int graphHeight = (int) (minusText * 0.90);

        // Multiplying before dividing keeps integer precision, and the result is rounded down.
        final int graphWidth = graphHeight * 368 / 400;
        final int bottomPadding = (pHeight - graphHeight - getRowHeight() ) / 2;


        // A question that is not a LongKey throws a ClassCastException here.
        long key = ((LongKey) pQuestion).getKey();

        final MeasuringCanView view = new MeasuringCanView( getContext(), key, ColorIds.barFillColor );

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                graphWidth, graphHeight
        );
        params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        params.bottomMargin = bottomPadding;
        params.addRule( RelativeLayout.CENTER_HORIZONTAL );

        layout.addView( view, params );

        return layout;
    }

}
