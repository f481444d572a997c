/*
 * Draws one block as a rectangle filled with the given colour, then a black outline, then black
 * horizontal lines that cut it into equal segments. One Paint is shared, so each step sets its own
 * style and colour before drawing. The outline is drawn after the fill so the fill does not cover
 * it.
 */
package com.lorvilor.komj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.DisplayUtils;

@SuppressLint("ViewConstructor")
public class BlockView extends View {

	private int blockWidth;
	private int blockHeight;
	private int fillColor;
	private long divisions;
	
	private int strokeWidth;
	private Paint paint;
	private Path path;

	private int padding;

	public BlockView(Context context, int blockDiameter, int blockHeight, int fillColor, long divisions) {

		super(context);

		this.blockWidth = blockDiameter;

		this.blockHeight = blockHeight;
		this.fillColor = fillColor;
		this.divisions = divisions;

		int strokeSize = context.getResources().getInteger(
				R.integer.geometry_shape_stroke_width_dp);
		strokeWidth = DisplayUtils.dpToPx(getContext(), strokeSize);

		paint = new Paint();
		paint.setStrokeWidth(strokeWidth);
		
		path = new Path();

		// Insetting by the stroke width keeps the stroke inside the view bounds.
		padding = strokeWidth;
		
	}

	private void drawFill(Canvas canvas) {

		paint.setStyle(Paint.Style.FILL);
		
		paint.setColor(fillColor);
		drawFrame(canvas);
	}

	private void drawOutline(Canvas canvas) {

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);

		drawFrame(canvas);
	}
	
	private void drawDivisions(Canvas canvas) {

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);

		// This is the integer segment height. With blockHeight 160, padding 5 and four divisions
		// it is 150 / 4 = 37, so lines fall at 42, 79 and 116 and the last segment takes the
		// leftover pixels. Zero divisions throws ArithmeticException, and one division draws no
		// lines.
		int size = (int) ((blockHeight - padding * 2) / divisions);

		int right = blockWidth - padding;
		// The reset stops lines from earlier draws piling up in the reused path.
		path.reset();

		for (int index = 1; index < divisions; ++index) {
			int y = padding + index * size;

			path.moveTo(padding, y);
			path.lineTo(right, y);
		}

		canvas.drawPath(path, paint);
	}

	private void drawFrame(Canvas canvas) {

		canvas.drawRect(padding, padding, blockWidth - padding, blockHeight - padding, paint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawFill(canvas);
		drawOutline(canvas);
		drawDivisions(canvas);
	}

}
