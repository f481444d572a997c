/*
 * Draws a regular polygon inside a square of the given size, using a side count, a rotation in
 * degrees, a fill colour and a stroke colour. The constructor fixes the stroke width, inset and
 * radius once. Each draw rebuilds the vertex path from those values and paints it twice with one
 * shared Paint and Path, first filled and then stroked.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.DisplayUtils;

public class PolygonView extends View {

  private long sides;
  private long rotation;
  private int strokeColor;
  private int fillColor;
  private int strokeWidth;
  private int inset;
  private Paint paint;
  private Path path;
  private int radius;


  public PolygonView(Context context, long sides, long rotation, int strokeColor, int fillColor, int size) {
    super(context);
    this.sides = sides;
    this.rotation = rotation;
    this.strokeColor = strokeColor;
    this.fillColor = fillColor;

    strokeWidth = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
    strokeWidth = DisplayUtils.dpToPx(getContext(), strokeWidth);

    paint = new Paint();
    path = new Path();
    paint.setAntiAlias(true);
    // The stroke is centred on the path, so it reaches strokeWidth past each edge; the inset of
    // twice the stroke width leaves room for it inside the square.
    paint.setStrokeWidth(strokeWidth * 2);
    inset = strokeWidth * 2;
    paint.setStrokeJoin(Paint.Join.ROUND);

    // E.g. size 200 with a 4px stroke width gives inset 8 and radius 92, so vertex coordinates
    // fall within 8..192.
    radius = (size / 2) - inset;
  }


  private void buildPath() {

    // With sides 0 the array is empty and the moveTo lookup throws ArrayIndexOutOfBoundsException.
    Point[] points = new Point[(int) sides];

    for (int i = 0; i < sides; i++) {
      // Angles are in degrees from the +x axis, and screen y grows downward; e.g. sides 3 with
      // rotation 270 puts the first vertex at the top centre.
      double theta = (double) (rotation + (i * 360 / sides)) * Math.PI / 180.0;

      // Add inset to prevent lines being clipped.
      int x = inset + (int) (radius + (radius * Math.cos(theta)));
      int y = inset + (int) (radius + (radius * Math.sin(theta)));

      points[i] = new Point(x, y);
    }

    path.reset();

    // Starting at the last vertex and ending with a second edge back to points[0] gives every
    // vertex a join between two segments, so the round join rounds every corner without closing
    // the path.
    path.moveTo(points[(int) sides - 1].x, points[(int) sides - 1].y);

    for (int i = 0; i < sides; i++) {
      path.lineTo(points[i].x, points[i].y);
    }
    path.lineTo(points[0].x, points[0].y);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The fill is drawn first so the stroke paints over its edge.
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(fillColor);
    buildPath();
    canvas.drawPath(path, paint);

    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(strokeColor);
    buildPath();
    canvas.drawPath(path, paint);

  }
}
