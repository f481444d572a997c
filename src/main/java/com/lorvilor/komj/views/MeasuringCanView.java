/*
 * A custom View that paints a measuring can in three layers: a coloured rectangle for the fill
 * level, the can bitmap over it, then a vertical scale with ticks and labels 1 to 10. All geometry
 * is recomputed from the current width and height at the start of each onDraw. rowY maps a scale
 * row to a y coordinate using that geometry, so every drawing helper depends on computeSizes
 * having run first. One Paint and one Path are shared by all steps.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.util.DisplayUtils;

/**
 * Draws a can with a 1 to 10 scale and fills it up to the given level.
 */
public class MeasuringCanView extends View {

    private Paint paint;
    private Path path;
    /**
     * top, bottom, step, barX and labelGap hold pixel geometry written by computeSizes and read by
     * rowY and the draw steps.
     */
    private int top;
    private int bottom;
    private int step;
    private int barX;
    private int labelGap;

    private int fillColor;

    /**
     * The level is not clamped; rowY turns any value straight into a y coordinate.
     */
    private int filledCount;



    public MeasuringCanView(Context context, final long pFilled, int pFillColor ) {
        super(context);

        this.fillColor = pFillColor;

        // The fill level is counted in scale rows, where 0 is the bottom.
        this.filledCount = (int) pFilled;


        int lineWidthDp = context.getResources().getInteger( R.integer.geometry_shape_stroke_width_dp );
        // The stroke width comes from an integer resource in dp, converted to pixels for this
        // display.
        int lineWidthPx = DisplayUtils.dpToPx( getContext(), lineWidthDp );

        paint = new Paint();
        paint.setStrokeWidth( lineWidthPx );
        paint.setTypeface( FontManager.getInstance().getTypeface( getContext() ) );



        // The path is reused on every draw, and drawScale resets it before adding segments.
        path = new Path();
    }

    private int rowY( int pRow ) {
        // Row 0 is the bottom line, and each higher row is one step above it.
        return bottom - pRow * step;
    }

    /**
     * Runs on every draw, because the view size is known only after layout.
     */
    private void computeSizes( ) {

        top = (int) ( getHeight() * 0.02 );
        bottom = (int) ( getHeight() * 0.98);

        // The scale's vertical bar sits at 70% of the width, and the ticks and labels extend to
        // its left.
        barX = (int) ( getWidth() * .70);


        // The span is split into 11 steps, so rows 1 to 10 fit with room above. For example,
        // height 1000 gives top 20, bottom 980 and step 87.
        step = (bottom - top) / 11;
        labelGap = (int) ( getWidth() * 0.05);

        // Label text is 1.8 times the tick length.
        paint.setTextSize(labelGap*1.8f);

    }
    private void drawBackground( Canvas pCanvas) {
        // The bitmap is decoded from resources each time this runs, which is once per draw.
        final Bitmap can = BitmapFactory.decodeResource( getContext().getResources(),
                R.drawable.can_2x);

        Rect dest = new Rect( 0, 0, getWidth(), getHeight() );

        // A null source rectangle draws the whole bitmap, scaled to fill the view.
        pCanvas.drawBitmap(can, null, dest, paint );

    }

    private void drawScale( Canvas pCanvas ) {
        paint.setStyle( Paint.Style.STROKE );
        paint.setColor( Color.BLACK );


        // Clearing the path stops segments from the previous frame being drawn again.
        path.reset();
        path.moveTo( barX, top );
        path.lineTo( barX, bottom );
        // Each tick runs from labelGap left of the bar up to the bar.
        for (int i = 1; i <= 10; i++) {
            final int y = rowY( i );
            path.moveTo( barX - labelGap, y );
            path.lineTo( barX, y );
        }
        pCanvas.drawPath( path, paint );



        // Text time
        paint.setStyle( Paint.Style.FILL );

        Rect r = new Rect();
        // The width of one digit aligns labels 1 to 9, and the width of "10" aligns the last
        // label, so all labels end at the same distance from the bar.
        paint.getTextBounds("8", 0, 1, r );

        int textHeight = r.height();
        int textWidth = r.width();


        paint.getTextBounds("10", 0, 2, r );

        int sLeftWidth = r.width();

        for (int i = 1; i <= 10; i++) {
            // Adding half the digit height centres each label's baseline on its tick.
            final int y = rowY( i ) + (textHeight/2);
            String text = Integer.toString( i );
            final int xpos;
            if ( i < 10 ) {
                // Labels end 1.5 tick lengths left of the bar, half a tick beyond the tick's left
                // end. With width 200, barX is 140 and the gap is 10, so each label's right edge
                // is at 125.
                xpos = (int) (barX - labelGap*1.5 - textWidth );
            } else {
                xpos = (int) (barX - labelGap*1.5 - sLeftWidth );
            }

            pCanvas.drawText( text, xpos, y, paint );
        }

    }

    private void drawFill( Canvas pCanvas ) {

        paint.setStyle( Paint.Style.FILL );
        paint.setColor( fillColor );

        // The fill reaches from this row down to 98% of the height, which is the bottom line. A
        // level of 0 leaves no visible fill.
        final int fillY = rowY( filledCount );
        // The horizontal bounds are fixed fractions of the width, 28% to 92%; for width 200 the
        // fill runs from x 56 to x 184.
        Rect canRect = new Rect( (int) (getWidth() * .28), fillY , (int) (getWidth() * 0.92), (int) (getHeight() * .98 ));

        pCanvas.drawRect( canRect, paint );
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layers go fill first, then can art over it, then the scale on top. Each step sets the
        // paint style and colour it needs, because the paint is shared.
        computeSizes();

        drawFill( canvas );
        drawBackground( canvas );
        drawScale( canvas );
    }
}
