/*
 * Renders a Comparison question as a resource text row plus, in the height left beneath that row,
 * one of two forms. The usual form is the line "first operator second ? third"; for division it is
 * a fraction of first over second followed by " ? third". render rebuilds the layout and stores
 * size and question in fields, then calls one of the two builders. Those builders read the fields
 * and add their view to the shared layout, so they only work after render has set them.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Operator;
import com.lorvilor.komj.model.Comparison;

public class ComparisonViewFactory extends TextRowFactory {

    public ComparisonViewFactory( final Context pContext ) {
        super(pContext);
    }

    /**
     * Set by render through setQuestion and read by both view builders.
     */
    private Comparison question;
    private RelativeLayout layout;
    private int width;
    private int height;

    /**
     * Builds the division form: for first 3, second 4 and third 2 it shows a 3-over-4 fraction
     * next to " ? 2", grouped in a horizontal row centered across the width.
     */
    private void addDivisionViews( final float pScalePx ) {

        final String val1 = Long.toString( question.getFirst() );
        final String val2 = Long.toString( question.getSecond() );
        final String val3 = Long.toString( question.getThird() );

        final View fview = new FractionViewBuilder( getContext() )
                .setNumerator(val1)
                .setDenominator(val2)
                .setTextSize( pScalePx )
                .setTypeface( textFont() )
                .build();

        TextView tv = new TextView( getContext() );
        tv.setText( " ? " + val3 );
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, pScalePx);
        tv.setTypeface(textFont());

        final LinearLayout ll = new LinearLayout( getContext() );
        ll.setGravity( Gravity.CENTER_VERTICAL );
        ll.setOrientation( LinearLayout.HORIZONTAL );
        ll.addView( fview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        ll.addView( tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        // The space below the text row: with height 600 and row height 100, the row gets 500 px
        // and is aligned to the bottom.
        final int hh = height - getRowHeight();
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, hh );
        lp.addRule( RelativeLayout.CENTER_HORIZONTAL );
        lp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );

        layout.addView( ll, lp );

    }

    private void setQuestion( Captioned pItem ) {
        // Any Captioned that is not a Comparison throws a ClassCastException here.
        this.question = (Comparison) pItem;
    }

    /**
     * For first 3, second 4 and third 2, the line reads 3, the operator's localized symbol, 4,
     * then "? 2". It spans the full width with the text centered in both directions.
     */
    private void addComparisonViews( float pTextSize ) {

        StringBuilder comparison = new StringBuilder();
        comparison.append( Long.toString( question.getFirst() ) )
                .append( " ")
                .append( question.getOperation().getLocalizedSymbol( getContext() ) )
                .append( " ").append( question.getSecond() )
                .append( " ? ").append( question.getThird() );

        final TextView textview = new TextView( getContext() );
        textview.setText( comparison.toString() );
        textview.setTypeface( FontManager.getInstance().getTypeface( getContext() ) );
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, pTextSize );
        textview.setGravity( Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL );

        final int hh = height - getRowHeight();
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                width, hh
        );
        lp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        layout.addView( textview, lp );

    }

    private Typeface textFont( ) {
        return FontManager.getInstance().getTypeface( getContext() );
    }



    @Override
    public View render( Captioned pQuestion, Environment pPalette, int pWidth, int pHeight, float pTextSize ) {

        layout = new RelativeLayout( getContext() );
        this.width = pWidth;
        this.height = pHeight;

        setQuestion(pQuestion);

        // The resource text row is added first in every case, and the question view below it is
        // sized against getRowHeight().
        addResourceText(layout, R.string._EQUAL_OR_NOT_EQUAL, pWidth, pHeight, pTextSize);

        // Only division takes the fraction form; every other operator uses the single text line.
        if ( question.getOperation() == Operator.DIVISION ) {
            addDivisionViews(pTextSize);
        } else {
            addComparisonViews(pTextSize);
        }
        return layout;
    }
}
