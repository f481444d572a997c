/*
 * Draws a fraction as a grid of equal square cells. The denominator sets how many cells there are,
 * and the numerator sets how many of them are filled, starting from the top-left and going row by
 * row. Every cell gets a black outline over its fill. The grid shape is chosen in `onDraw` from
 * the denominator, and the grid is centred in the view's current size on each draw.
 */
package com.lorvilor.komj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.SessionSettings;
import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.util.DisplayUtils;

@SuppressLint("ViewConstructor")
public class GridView extends View {
    private ChartData model;
    private Paint paint;
    private int cellSize;
    private float strokeWidth;
    private int offsetX;
    private int offsetY;

    private int fillColor;

    public GridView(Context context, ChartData model, int cellSize, int fillColor) {
        super(context);
        this.model = model;
        this.cellSize = cellSize;

        int lineWidthDp = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
        strokeWidth = DisplayUtils.dpToPx(getContext(), lineWidthDp);

        paint = new Paint();
        this.fillColor = fillColor;
    }

    /**
     * Chooses how many rows the grid has. The result is used as the row count even though the
     * method's name says otherwise. 9 gives 3, 5 gives 1 and any other total of 4 or more gives 2,
     * while 0 to 3 give 1. For example, 6 makes a 2 by 3 grid and 5 makes a single row of five.
     */
    private int cellsPerRow(int total) {
        if (total == 9)
            return 3;
        if (total == 5)
            return 1;
        else if (total >= 4)
            return 2;
        else
            return 1;
    }

    /**
     * The fill and the outline use the same rectangle. The outline is drawn second, so it stays
     * visible over the fill.
     */
    private void drawCell(Canvas canvas, int yCell, int xCell, boolean fillCell) {
        if (fillCell) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawRect(new Rect(offsetX+xCell * cellSize,
                                    offsetY+yCell * cellSize,
                                    offsetX+(xCell + 1) * cellSize,
                                    offsetY+(yCell + 1) * cellSize), paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawRect(new Rect(offsetX+xCell * cellSize,
                                offsetY+yCell * cellSize,
                                offsetX+(xCell + 1) * cellSize,
                                offsetY+(yCell + 1) * cellSize), paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(SessionSettings.getInstance().getColor());
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        int totalNumberCells = (int) model.getDenominator();
        int cellsPerRow = cellsPerRow(totalNumberCells);
        // Integer division sets the column count, so a total that the row count does not divide
        // leaves cells out. For example, 7 gives 2 rows of 3, so 6 cells are drawn. A denominator
        // of 0 gives 0 columns and draws nothing.
        int cellsPerColumn = totalNumberCells / cellsPerRow;


        // Centres the grid: the horizontal offset uses the column count and the vertical offset
        // uses the row count. A 300 px wide view with 3 columns of 80 gives (300 - 240) / 2 = 30.
        offsetX = (width - cellsPerColumn * cellSize) / 2;
        offsetY = (height - cellsPerRow * cellSize) / 2;

        int filledCells = (int) model.getNumerator();
        int count = 0;
        for (int yCell = 0; yCell < cellsPerRow; yCell++) {
            for (int xCell = 0; xCell < cellsPerColumn; xCell++) {
                // Because count runs across each row before moving to the next, the first
                // numerator cells in reading order are filled; a numerator at or above the cell
                // count fills them all.
                boolean fillCell = count < filledCells;
                drawCell(canvas, yCell, xCell, fillCell);

                count++;
            }
        }
    }
}
