/*
 * Draws a horizontal ruler of 100 ticks grouped into ten labelled centimetres across a given pixel
 * width. The constructor sets a half-width stroke and a text size of a quarter of the height, then
 * computes the tick spacing and centring inset once. onDraw draws ticks down from the top edge and
 * number labels below them from those values. getCm and getInset expose the same spacing so
 * callers can line other content up with the ticks.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.util.DisplayUtils;

public class RulerView extends View {

  private int width;
  private int height;
  private int tickSpacing;
  private float strokeWidth;
  private Paint paint;
  private Path path;
  private int inset;
  private int cm;


  public RulerView(Context context, int width, int height) {
    super(context);
    this.width = width;
    this.height = height;

    paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    path = new Path();

    strokeWidth = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
    strokeWidth = DisplayUtils.dpToPx(getContext(), (int) strokeWidth);
    // Ruler ticks use half the configured dp stroke width.
    strokeWidth = strokeWidth / 2;

    paint.setStrokeWidth(strokeWidth);
    paint.setTextSize(height * 0.25f);
    paint.setTypeface(FontManager.getInstance().getTypeface(context));

    layoutTicks();
  }


  // Round the size without its inset down to the nearest hundred, then add the inset back.
  public static int snapToGrid(int size) {
    // E.g. size 460: inset 46, 414 rounds down to 400, and 446 is returned.
    int inset = (int) (0.05 * size) * 2;
    int heightWithoutInset = size - inset;
    int rounded = (heightWithoutInset / 100) * 100;
    return rounded + inset;
  }


  private int measureText(String s) {
    Rect bounds = new Rect();
    paint.getTextBounds(s, 0, s.length(), bounds);
    return bounds.width();
  }


  private void layoutTicks() {
    // A 2% margin per side bounds the tick span, spacing is floored to whole pixels, and the inset
    // is then recomputed to split the leftover evenly; e.g. width 1000 gives spacing 9, cm 90 and
    // a final inset of 50.
    inset = (int) (width * 0.02);
    tickSpacing = (width - (inset * 2)) / 100;
    cm = tickSpacing * 10;
    inset = (width - (tickSpacing * 100)) / 2;
  }


  // Center the text horizontally.
  private void drawLabel(Canvas canvas, String label, int x, int y) {
    // x is the label's centre; this local width shadows the field.
    int width = measureText(label);
    canvas.drawText(label, x - (width / 2), y, paint);
  }

  public int getCm() {
    return cm;
  }

  public int getInset() {
    return inset;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    path.reset();

    paint.setStyle(Paint.Style.STROKE);

    // Ticks hang from y 0: each tenth tick is 20% of the height, the others half that.
    int tickHeight = (int) (height * 0.20);
    int halfTick = tickHeight / 2;

    // Draw main ruler ticks.
    for (int i = 0; i <= 100; i++) {
      int tick = (i % 10 == 0) ? tickHeight : halfTick;
      int x = inset + tickSpacing * i;
      path.moveTo(x, 0);
      path.lineTo(x, tick);
    }

    canvas.drawPath(path, paint);

    // Draw text labels.
    paint.setStyle(Paint.Style.FILL);
    // The baseline sits at three tick heights, about 60% of the height, below the longest ticks.
    int labelY = tickHeight * 3;
    for (int i = 0; i <= 10; i++) {
      int labelX = inset + cm * i;
      drawLabel(canvas, Integer.toString(i), labelX, labelY);
    }
  }
}
