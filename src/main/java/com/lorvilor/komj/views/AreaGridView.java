/*
 * Draws a filled rectangle of rows by columns square cells centred in the view, then a black
 * outline and the inner grid lines over it. The constructor fixes the cell size, counts, fill
 * colour and a stroke width converted from a dp resource. onDraw recomputes the placement from the
 * current view size on each draw.
 */
package com.lorvilor.komj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.DisplayUtils;

@SuppressLint("ViewConstructor") 
public class AreaGridView extends View {

	private float strokeWidth;
	private Paint paint;
	private int color;
	private int cellSize;
	private long rows;
	private long columns;

	public AreaGridView(Context context, int cellSize, long rows, long columns, int color) {
		super(context);
		
		this.color = color;
		this.cellSize = cellSize;
		
		this.rows = rows;
		this.columns = columns;
		
		int dp = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
		strokeWidth = DisplayUtils.dpToPx(getContext(), dp);
		
		paint = new Paint();
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int width = getWidth();
		int height = getHeight();
		
		// Fill
		paint.reset();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);

		int gridWidth = (int)(cellSize * columns);
		int gridHeight = (int)(cellSize * rows);
		
		// Centres the grid: a 300-pixel-wide view with 3 columns of 80 gives left = (300 - 240) /
		// 2 = 30.
		int left = (width - gridWidth) / 2;
		int top = (height - gridHeight) / 2;
		
		float l = left;
		float t = top;
		float r = l + gridWidth;
		float b = t + gridHeight;

		canvas.drawRect(l, t, r, b, paint);
		
		// Outline and grid lines
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		
		canvas.drawRect(l, t, r, b, paint);
		
		// The loops start at 1, so only inner lines are drawn here; the outer edges come from the
		// outline rectangle.
		for(int y = 1; y < rows; ++y) {
			float top2 = cellSize * y + top; 
			canvas.drawLine(l, top2, r, top2, paint);
		}

		for(int x = 1; x < columns; ++x) {
			float left2 = cellSize * x + left; 
			canvas.drawLine(left2, t, left2, b, paint);
		}
	}

}
