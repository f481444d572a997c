/*
 * Draws a horizontal bar split into count equal squares, placed in four equal horizontal bands of
 * the view height: scissors icons in the top band, the bar in the third, and dashed cut lines
 * above and below it. onDraw runs fill, outline, dividers and cuts in that order. The steps share
 * one Paint and one Path; each step sets its own style and colour, and each path-drawing step
 * resets the path first.
 */
package com.lorvilor.komj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.DisplayUtils;

/*
 * Draws a bar divided into squares, with a scissors icon and a dotted cut line
 * after every piece length.
 */
@SuppressLint("ViewConstructor")
public class SquareGridView extends View {
  private int totalWidth;
  private int strokeWidth;
  private int fillColor;
  private Paint paint;
  private int margin;
  private int rowHeight;
  private Path path;
  private long count;
  private long pieceLength;


  public SquareGridView(Context context, int width, int height, int color, long count,
                        long pieceSize) {
    super(context);
    this.totalWidth = width;
    this.fillColor = color;
    this.count = count;
    this.pieceLength = pieceSize;

    strokeWidth = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
    strokeWidth = DisplayUtils.dpToPx(getContext(), strokeWidth);

    paint = new Paint();
    paint.setStrokeWidth(strokeWidth);
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);

    path = new Path();
    // The margin equals the stroke width, so the outline's outer half stays inside the view.
    margin = strokeWidth;

    // Each band is a quarter of the view height; the bar spans rowHeight*2 to rowHeight*3.
    this.rowHeight = height / 4;
  }


  // Add one dash of a vertical dotted line.
  private void addLine(int x, int y) {
    path.moveTo(x, y);
    // Each dash is a quarter of a band long.
    path.lineTo(x, y + this.rowHeight / 4);
  }

  // Draw the bar.
  private void drawFill(Canvas canvas) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(fillColor);
    drawBar(canvas);
  }

  // Draw the bar outline.
  private void drawOutline(Canvas canvas) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.BLACK);
    drawBar(canvas);
  }


  //  Draw dividers between the squares of the bar.
  private void drawDividers(Canvas canvas) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.BLACK);

    // Square size is floored, so the last square takes the remainder; e.g. 300 usable pixels and
    // count 7 give squares of 42 and a last one of 48. A count of 0 throws ArithmeticException
    // here.
    int squareSize = (int) ((totalWidth - (margin * 2)) / count);
    int startY = rowHeight * 2;
    int endY = rowHeight * 3;

    path.reset();
    // Only the count-1 interior dividers are drawn; the outline supplies the ends.
    for (int i = 1; i < count; i++) {
      int x = margin + squareSize * i;
      path.moveTo(x, startY);
      path.lineTo(x, endY);
    }
    canvas.drawPath(path, paint);
  }


  private void drawBar(Canvas canvas) {
    canvas.drawRect(margin, rowHeight * 2, totalWidth - margin, rowHeight * 3, paint);
  }


  // Draw scissor icon at intervals.
  // Draw the dotted line representing scissor cut across the grid.
  private void drawScissorCuts(Canvas canvas) {
    path.reset();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.BLACK);
    Resources resources = getContext().getResources();
    Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.scissors_2x);

    long availableWidth = totalWidth - (margin * 2);
    int squareSize = (int) (availableWidth / count);
    int scissorHeight = rowHeight;
    // The icon keeps a 40:46 width-to-height ratio at the height of one band.
    int scissorWidth = (scissorHeight * 40) / 46;

    // cuts is the number of whole pieces, and a cut is drawn only between pieces; e.g. count 12
    // with pieceLength 3 gives 4 pieces and cuts after squares 3, 6 and 9. A pieceLength of 0
    // throws ArithmeticException.
    int cuts = (int) (count / pieceLength);
    for (int i = 1; i <= cuts - 1; i++) {
      long position = i * pieceLength * squareSize;
      // The icon is centred on the cut, which is at the same x as the dashes below.
      int scissorX = ((int) position - (scissorWidth / 2)) + margin;
      canvas.drawBitmap(bitmap, null, new Rect(scissorX, 0, scissorX + scissorWidth, scissorHeight), paint);
      position = i * pieceLength * squareSize + margin;
      addLine((int) position, rowHeight);
      // Two dashes lie in the band above the bar and two in the band below, leaving the bar itself
      // unmarked.
      addLine((int) position, (int) (rowHeight * 1.50));
      addLine((int) position, (int) (rowHeight * 3.25));
      addLine((int) position, (int) (rowHeight * 3.75));
    }
    canvas.drawPath(path, paint);
  }


  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The outline is drawn after the fill so the border stays on top, followed by the dividers and
    // cuts.
    drawFill(canvas);
    drawOutline(canvas);
    drawDividers(canvas);
    drawScissorCuts(canvas);
  }


}
