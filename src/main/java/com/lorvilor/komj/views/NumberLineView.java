/*
 * Draws a horizontal number line with evenly spaced ticks, bracket-shaped segments above it and
 * coloured text labels below it. onDraw recomputes all geometry from the current view size on
 * every draw and fills tickPositions before drawing segments and labels, which look up x positions
 * there. One Paint is shared, so helpers that change its colour or style set it back to white
 * stroke afterwards, and later drawing relies on that.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.util.DisplayUtils;

public class NumberLineView extends View
{
    private Paint paint;
    private NumberLineSegment[] segments;
    private NumberLineLabel[] labels;
    private int tickCount;
    private int baseY;
    private int startX;
    private int tickSpacing;
    private int tickLength;
    private int[] tickPositions;
    private int viewWidth;
    private int viewHeight;
    private float strokeWidth;

    public NumberLineView(Context context, int tickCount, NumberLineSegment[] segments, NumberLineLabel[] labels)
    {
        super(context);

        int borderStrokeDp = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
        strokeWidth = DisplayUtils.dpToPx(getContext(), borderStrokeDp);

        this.segments = segments;
        this.tickCount = tickCount;
        this.labels = labels;
        this.paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setTypeface(FontManager.getInstance().getTypeface(context));
    }

    /**
     * Measures with the paint's current text size, so callers must set the size first.
     */
    private int textWidth(String text)
    {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.width();
    }

    /**
     * Tick i sits at startX + i * tickSpacing; with startX 63 and spacing 87, tick 2 is at 237.
     */
    private void computeTickPositions()
    {
        tickPositions = new int[tickCount];
        int x = startX;
        for (int i = 0; i < tickCount; i++)
        {
            tickPositions[i] = x;
            x += tickSpacing;
        }
    }

    private void drawTicks(Canvas canvas, int baseY, int tickLength)
    {
        for(int i = 0; i < tickCount; i++)
            drawTick(canvas, baseY, tickPositions[i], tickLength);
    }

    private void drawTick(Canvas canvas, int baseY, int x, int tickLength)
    {
        // Canvas y axis increases from top to bottom.
        int half = tickLength / 2;
        canvas.drawLine(x, baseY - half, x, baseY + half, paint);
    }

    /**
     * Draws a filled triangle with its tip at (x, y) and its base, of the given width, height
     * pixels above the tip, so it points down. The paint style is set back to stroke afterwards.
     */
    private void drawArrow(Canvas canvas, int x, int y, int width, int height)
    {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        final Path arrowhead = new Path();
        arrowhead.moveTo(x, y);
        int halfWidth = width / 2;
        int top = y - height;
        arrowhead.lineTo(x - halfWidth, top);
        arrowhead.lineTo(x + halfWidth, top);
        arrowhead.lineTo(x, y);
        canvas.drawPath(arrowhead, paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws two uprights rising segHeight pixels from baseY at the end ticks, joined by a line
     * raised by a further arcRad and rounded into them by quarter arcs, like an upturned bracket.
     * With baseY 275 and segHeight 100, arcRad is 20: the uprights end at 175, the top line runs
     * at 155 from start + 20 to end - 20, and the label baseline is at 135. Start and end must be
     * valid tick indices.
     */
    private void drawSegment(Canvas canvas, int baseY, int segHeight, boolean above, NumberLineSegment segment)
    {
        // Allow the segment start and end to be in any order.
        int start;
        int end;
        if(segment.getStart() < segment.getEnd())
        {
            start = tickPositions[segment.getStart()];
            end = tickPositions[segment.getEnd()];
        }
        else
        {
            start = tickPositions[segment.getEnd()];
            end = tickPositions[segment.getStart()];

        }
        canvas.drawLine(start, baseY, start, baseY - segHeight, paint);
        canvas.drawLine(end, baseY, end, baseY - segHeight, paint);
        int arcRad = (int)(segHeight * 0.2);

        canvas.drawLine(start + arcRad, baseY - segHeight - arcRad, end - arcRad, baseY - segHeight - arcRad, paint);

        canvas.drawArc(new RectF(start, baseY - segHeight - arcRad, start + (arcRad * 2), baseY - segHeight + arcRad), -180, 90, false, paint);
        canvas.drawArc(new RectF(end - (arcRad * 2), baseY - segHeight - arcRad, end, baseY - segHeight + arcRad), -90, 90, false, paint);
        // Arrows point down at the foot of an upright; each is tickLength wide and twice as tall.
        if(segment.hasEndArrow())
            drawArrow(canvas, end, baseY, tickLength, tickLength * 2);
        if(segment.hasStartArrow())
            drawArrow(canvas, start, baseY, tickLength, tickLength * 2);
        drawSegmentLabel(canvas, segment, baseY - segHeight - (arcRad * 2));
    }

    /**
     * The midpoint of the two tick positions is the same whichever way the segment runs, and a
     * segment without a label draws nothing here.
     */
    private void drawSegmentLabel(Canvas canvas, NumberLineSegment segment, int baseY)
    {
        if(segment.getLabel() == null)
            return;

        // Labels appear horizontally centred above the segment.
        int x = (tickPositions[segment.getStart()] + tickPositions[segment.getEnd()]) / 2;
        float fontSize = viewHeight * 0.1f;
        paint.setTextSize(fontSize);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        drawCenteredText(canvas, segment.getLabel(), x, baseY);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Centres the text under its tick at baseY plus 15% of the view height, in the label's own
     * colour, with a text size of 10% of the view height. The index must be a valid tick index.
     */
    private void drawLabel(Canvas canvas, NumberLineLabel label)
    {
        paint.setStyle(Paint.Style.FILL);
        int index = label.getIndex();
        String text = label.getText();

        int x = tickPositions[index];
        double margin = baseY + (viewHeight * 0.15);
        int y = (int)margin;

        paint.setTextSize(viewHeight * 0.1f);
        paint.setColor(label.getColor());
        drawCenteredText(canvas, text, x, y);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);

    }

    /**
     * Canvas.drawText treats y as the text baseline, so only the horizontal position is centred.
     */
    private void drawCenteredText(Canvas canvas, String text, int x, int y)
    {
        int width = textWidth(text);
        canvas.drawText(text, x - (width / 2), y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // The line sits at 60% of the view height. For a 1000 by 500 view this gives baseY 300,
        // lineWidth 970 and lineLeft 15.
        baseY = (int)(viewHeight * 0.6);

        // The main line.
        int lineWidth = (int)(viewWidth * 0.97);
        int lineLeft = (viewWidth - lineWidth) / 2;
        canvas.drawLine(lineLeft, baseY, lineLeft + lineWidth, baseY, paint);

        // The ticks.
        int margin = (int)(lineWidth * 0.05);
        // With lineWidth 970 the margin is 48 and startX is 63, and 11 ticks give a spacing of
        // (970 - 96) / 10 = 87. tickCount must be at least 2, since the spacing divides by
        // tickCount - 1. Integer division can leave the last tick a few pixels short of the right
        // margin.
        startX = lineLeft + margin;
        tickSpacing = (lineWidth - (margin * 2)) / (tickCount - 1);
        computeTickPositions();
        tickLength = (int) (viewHeight * 0.05);
        drawTicks(canvas, baseY, tickLength);

        // Any segments between points.
        int segHeight = (int)(viewHeight * 0.2);
        // Segment uprights start tickLength above the line, while the ticks reach only half that
        // far up, so segments sit clear of the ticks.
        for(NumberLineSegment segment: segments)
            drawSegment(canvas, baseY - tickLength, segHeight, true, segment);

        // Any textual labels under tick
        for(NumberLineLabel label: labels)
            drawLabel(canvas, label);
    }
}
