/*
 * Draws a fraction as a pie. A filled wedge covers numerator over denominator of the circle,
 * starting at the top and going clockwise, and black outlines then mark each equal sector. The
 * constructor converts the stroke width from a dp resource to pixels once, and one Paint is reused
 * and reset on every draw.
 */
package com.lorvilor.komj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.util.DisplayUtils;

/**
 * The only constructor takes model data and a colour, so the view cannot be inflated from XML; the
 * lint warning about that is silenced here.
 */
@SuppressLint("ViewConstructor")
public class PieView extends View {

    private ChartData data;
    private int color;
    private float strokeWidth;
    private Paint paint;

    public PieView(Context context, ChartData data, int color) {
        super(context);
        this.data = data;
        this.color = color;

        int size = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
        strokeWidth = DisplayUtils.dpToPx(getContext(), size);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // reset clears the stroke settings left by the previous draw's outline pass before the
        // fill pass begins.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        // Insetting the oval by the stroke width on every side keeps the outline strokes inside
        // the view bounds.
        RectF oval = new RectF(
                0 + strokeWidth,
                0 + strokeWidth,
                width - strokeWidth,
                height - strokeWidth);
        // -90 degrees is 12 o'clock in Canvas angles, e.g. 3/8 sweeps 135 degrees clockwise;
        // useCenter true closes the arc into a wedge.
        canvas.drawArc(
                oval,
                -90,
                data.getNumerator() * 360f / data.getDenominator(),
                true,
                paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);

        // For 8 parts each sector spans 45 degrees, and the loop outlines one wedge per part, so
        // the sector lines go all the way round.
        float step = 360f / data.getDenominator();

        float angle = -90;

        for (int i = 0; i < data.getDenominator(); i++) {

            canvas.drawArc(
                    oval,
                    angle,
                    step,
                    true,
                    paint);

            angle += step;
        }
    }
}
