/*
 * Renders an ExpressionModel either as one centered part or as a centered horizontal row of left
 * part, operator and right part. render stores the question, size and text size in fields and
 * loads the typeface before building any view, because every view builder reads those fields.
 * partView chooses how to draw each part from the Answer's kind: a number, a text that may shrink
 * the shared text size, or a fraction.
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
import com.lorvilor.komj.model.Answer;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.model.ExpressionModel;

public class ExpressionViewFactory  implements ModelRenderer {

    private Context context;


    public ExpressionViewFactory( Context pContext ) {
        this.context = pContext;
    }
    protected Typeface typeface;

    /**
     * textView may lower this during a render, and views built later in the same render then use
     * the smaller size; render resets it from pTextSize.
     */
    protected float textSize;


    private View numberView(final long pNumber) {
        final TextView tv = newTextView();
        tv.setText( Long.toString( pNumber ) );
        return tv;
    }
    /**
     * Checks numeric, then textual, then the operand flag, and returns null when none of them
     * applies.
     */
    private View partView( final Answer pOperand) {
        if ( pOperand.isNumeric() ) {
            return numberView( pOperand.getNumber() );
        }

        if ( pOperand.isTextual() ) {
            return textView( pOperand.getText() );
        }

        if ( pOperand.isOperandFlag() ) {
            return fractionView( pOperand.getOperand(), pOperand.isLocked(),  pOperand.isHidden() );
        }


        return null;
    }


    protected int width;
    protected int height;


    private View textView( String pText ) {

        TextMeasurer tm = new TextMeasurer();

        // Shrink the text size when the text does not fit the width
        if ( ! tm.fitsWidth( pText, typeface, textSize, width ) ) {
            textSize = tm.shrinkToFit( pText, typeface, textSize, width );
        }

        // Created after any shrink, so newTextView applies the fitted size to this text.
        final TextView tv = newTextView();
        tv.setText( pText );


        return tv;

    }
    private void loadTypeface( ) {
        typeface = FontManager.getInstance().getTypeface( context );
    }

    /**
     * The model's numerator part is the left side of the row; lastView gives the denominator part
     * as the right side.
     */
    private View firstView(  ) {
        return partView( question.getNumerator() );
    }
    private View lastView(  ) {
        return partView( question.getDenominator() );
    }


    protected View operatorView() {
        TextView tv = newTextView();

        tv.setText( question.isEquals() ? "=" : question.getOperator().getLocalizedSymbol( context ) );
        tv.setGravity( Gravity.CENTER_VERTICAL );
        tv.setId( R.id.operator_identifier );
        // Padding is 6% of the width on each side: at width 500 that is 30 px left and right.
        tv.setPadding( (int) (width * .06), 0, (int) (width * .06), 0 );

        return tv;
    }
    /**
     * The first flag shows "?" in place of the numerator and the second in place of the
     * denominator; partView passes isLocked, then isHidden.
     */
    protected View fractionView( final ChartData pModel, final boolean pHideNumerator, final boolean pHideDenom ) {

        String text1 = pHideNumerator ? "?" : Long.toString( pModel.getNumerator() );
        String text2 = pHideDenom ? "?" : Long.toString( pModel.getDenominator() );

        FractionViewBuilder fv = new FractionViewBuilder( context );
        fv.setTypeface( typeface ).setTextSize( textSize );

        return fv
                .setNumerator(text1)
                .setDenominator(text2)
                .build();
    }

    private ExpressionModel question;

    protected void setQuestion( Captioned pQuestion ) {
        // Any Captioned that is not an ExpressionModel throws a ClassCastException here.
        this.question = (ExpressionModel) pQuestion;
    }


    @Override
    public View render( Captioned pQuestion, Environment pPalette, int pWidth, int pHeight, float pTextSize ) {

        setQuestion(pQuestion);
        this.width = pWidth;
        this.height = pHeight;
        this.textSize = pTextSize;

        // Must come before any view is built, since newTextView and fractionView read typeface.
        loadTypeface();

        final RelativeLayout layout = new RelativeLayout( context );

        // A single expression shows only the numerator part, with no operator and no right part.
        if ( question.isSingle() ) {

            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp2.addRule(RelativeLayout.CENTER_IN_PARENT );
            layout.addView(firstView(), lp2);
            return layout;
        }

        final LinearLayout layout2 = new LinearLayout( context );
        layout2.setOrientation( LinearLayout.HORIZONTAL );
        layout2.setGravity( Gravity.CENTER_VERTICAL );

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Order matters for size: a text left part that shrinks textSize also shrinks the operator
        // and the right part added after it.
        layout2.addView( firstView(), lp );
        layout2.addView( operatorView(), lp );
        layout2.addView( lastView(), lp );

        final RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        lp1.addRule(RelativeLayout.CENTER_IN_PARENT );
        layout.addView( layout2, lp1 );


        return layout;

    }

    protected TextView newTextView() {
        TextView tv = new TextView( context );
        tv.setTypeface( typeface );
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return tv;
    }

}
