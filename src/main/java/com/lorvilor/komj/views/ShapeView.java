/*
 * Draws one geometric shape, chosen from circle, square or triangle by the model's category. It is
 * drawn twice from the same geometry: first filled with the model's colour, then outlined in
 * black. Outlines are inset by half the stroke width so the stroke stays within the view. A
 * category other than these three draws nothing.
 */
package com.lorvilor.komj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.ShapeKind;
import com.lorvilor.komj.model.ColoredShape;
import com.lorvilor.komj.util.DisplayUtils;

@SuppressLint("ViewConstructor")
public class ShapeView extends View {
    private Paint paint;
    private Path path;
    private ShapeKind shape;
    private int fillColor;
    private int strokeWidth;
    private int inset;

    public ShapeView(Context context, ColoredShape typedCount) {
        super(context);

        this.shape = typedCount.getCategory();
        this.fillColor = typedCount.getColor();

        paint = new Paint();
        path = new Path();

        paint.setAntiAlias(true);

        int strokeWidthDP = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
        strokeWidth = DisplayUtils.dpToPx(getContext(), strokeWidthDP);
        inset = strokeWidth/2;

        paint.setStrokeWidth(strokeWidth);
    }

    private void drawShape(Canvas canvas) {
        if (shape == ShapeKind.CIRCLE)
            drawCircle(canvas);
        else if (shape == ShapeKind.SQUARE)
            drawSquare(canvas);
        else if (shape == ShapeKind.TRIANGLE)
            drawTriangle(canvas);
    }

    private void drawSquare(Canvas canvas) {
        canvas.drawRect(new Rect(inset, inset, getWidth()-inset, getHeight()-inset), paint);
    }

    private void drawCircle(Canvas canvas) {
        // The width and stroke are both integers, so the radius is rounded down before it becomes
        // a float. The circle uses the width only, so in a view taller than it is wide the circle
        // is centred vertically with space above and below.
        final float radius = (getWidth() - strokeWidth) / 2;
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    private void drawTriangle(Canvas canvas) {
        path.reset();
        // The apex sits at the top centre, and the base runs at 95% of the view height between the
        // two inset side edges. The final line back to the apex closes the outline.
        double triangleHeight = getHeight();

        path.moveTo(getWidth() / 2, inset);
        path.lineTo(getWidth()-inset, (int)(triangleHeight*0.95));
        path.lineTo(inset, (int)(triangleHeight*0.95));
        path.lineTo(getWidth() / 2, inset);

        canvas.drawPath(path, paint);
    }

    /**
     * The fill is drawn before the stroke, so the black outline stays on top. Both passes share
     * one paint, so the colour and style are set again before each pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);

        drawShape(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);

        drawShape(canvas);
    }
}
