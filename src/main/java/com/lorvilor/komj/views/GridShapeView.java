/*
 * Draws a three by three grid of square cells from a ColorGrid, filling each cell with its colour
 * when it has one and always outlining it in black. Cell size is recomputed from the view width on
 * every draw. Only the width is read, so the height the layout gives plays no part in the cell
 * size.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.ColorGrid;
import com.lorvilor.komj.util.DisplayUtils;

public class GridShapeView extends View {

	private ColorGrid data;
	private int strokeWidth;
	private Paint paint;
	private int cellSize;
	private int offset;

	public GridShapeView(Context context, ColorGrid data) {
		super(context);
		this.data = data;
		
		int dp = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
		strokeWidth = DisplayUtils.dpToPx(getContext(), dp);
		// Insetting by half the stroke keeps the outer half of the first outline, which is drawn
		// centred on the edge, inside the view.
		offset = strokeWidth / 2;
		
		paint = new Paint();
		paint.setStrokeWidth(strokeWidth);
	}

	private void drawCell(Canvas canvas, final int offset) {
		// Fill
		int color = data.getCellColor(offset);
		// A colour of -1 means the cell only gets its outline.
		boolean filled = color != -1;
		if (filled) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(color);
			
			drawSquare(canvas, offset);
		}
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		
		drawSquare(canvas, offset);
	}

	private void drawSquare(Canvas canvas, final int offset) {
		// Cells are numbered row by row, so index 5 is column 2, row 1. Each square spans cellSize
		// plus one stroke, so the next square's left edge equals this one's right edge.
		int x = offset % 3;
		int y = offset / 3;

		int left = this.offset + x * (strokeWidth + cellSize);
		int top = this.offset + y * (strokeWidth + cellSize);
		int right = left + cellSize + strokeWidth;
		int bottom = top + cellSize + strokeWidth;
		
		// Square
		canvas.drawRect(left, top, right, bottom, paint);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Three cells share the width with four strokes: width 310 with a stroke of 4 gives (310 -
		// 16) / 3 = 98.
		cellSize = (getWidth() - strokeWidth * 4) / 3;

		for(int i = 0; i < 9; ++i) {
			drawCell(canvas, i);
		}
	}
}
