/*
 * Builds an option cell for a LongOperand value. The cell is a RelativeLayout holding one icon
 * from IconRows.singleIcon, sized as a square from the cell height and centred. createView also
 * records the text size it was given, which getScale returns later, so getScale reflects only the
 * most recent call.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.LongOperand;

/**
 * Draws the option's value as a single icon row, centred in the cell.
 */
public class FaceIconViewFactory implements OptionViewFactory {

    /**
     * Set once in the constructor and used to create the layout and to load the icon through
     * IconRows.
     */
    private Context context;
    private float size;

    public FaceIconViewFactory( Context pContext ) {
        this.context = pContext;
    }

    @Override
    public float getScale() {
        // Returns the text size from the last createView call, or 0 before the first call.
        return size;
    }

    @Override
    public View createView( Labelled value, int pWidth, int pHeight, float pTextSize ) {
        this.size = pTextSize;
        // Any value that is not a LongOperand throws a ClassCastException here.
        LongOperand operand = (LongOperand) value;
        final RelativeLayout relativeLayout = new RelativeLayout( context );

        // The icon is chosen from the operand's numeric value alone; pWidth plays no part in the
        // layout.
        final ImageView imageView = IconRows.singleIcon(context, operand.getValue() );

        // The icon is a square 80% of the cell height, for example 80 px in a 100 px cell.
        int diameter = (int) (pHeight * 0.80);

        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                diameter, diameter );
        lp.addRule( RelativeLayout.CENTER_IN_PARENT );

        relativeLayout.addView(imageView, lp );

        return relativeLayout;
    }

}
