/*
 * A custom view that draws a small bar chart with Canvas paths. The constructor fixes all the
 * geometry from the given width, height and bar size: a unit of height / 7, a padding of a quarter
 * unit, and four evenly spaced bar positions. onDraw strokes the axes and five ticks, fills the
 * two arrowheads, and writes the labels 1 to 5. It then draws each bar in three passes: filled in
 * the highlight colour, outlined in black, and split by black lines at each unit.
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
import com.lorvilor.komj.activities.ColorIds;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.util.DisplayUtils;

/**
 * Draws axes with ticks labelled 1 to 5 and four bars sized from values. values must hold at least
 * four entries.
 */
@SuppressLint("ViewConstructor")
public class BarGraphView extends View {

	/**
	 * Drawing uses these passed-in sizes rather than getWidth and getHeight.
	 */
	private int width;
	private int height;
	private long[] values;

	private int cellSize;
	private int padding;
	private int axisStart;

	private int barStart;
	private int barWidth;
	private int barStep;

	private Paint paint;
	private float strokeWidth;

	public BarGraphView(Context context, int width, int height,
			int cellSquareSize, long[] values) {

		super(context);

		this.width = width;
		this.height = height;

		this.values = values;

		// One unit on the vertical axis is a seventh of the height. Five labelled units plus the
		// arrow use six of those sevenths.
		cellSize = height / 7;
		// With height 700, cellSize is 100 and padding is 25.
		padding = cellSize / 4;

		// The vertical axis sits at axisStart + padding, which leaves one unit at the left for the
		// labels.
		axisStart = cellSize;

		int strokeSize = context.getResources().getInteger(
				R.integer.geometry_shape_stroke_width_dp);
		// The stroke width is read as dp from an integer resource and converted to pixels for this
		// screen.
		strokeWidth = DisplayUtils.dpToPx(getContext(), strokeSize);

		paint = new Paint();
		paint.setStrokeWidth(strokeWidth);

		paint.setColor(Color.BLACK);

		paint.setStyle(Paint.Style.STROKE);

		// Draw smooth with anti-alias
		paint.setAntiAlias(true);

		barWidth = cellSquareSize;
		barStart = (int) (1.5 * barWidth);
		// barStep spreads four bars so the last one ends barStart from the right edge. With width
		// 600 and bar 60: start 90, step 120, bars at 90, 210, 330 and 450, with the last ending
		// at 510.
		barStep = (width - barStart * 2 - barWidth) / 3;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Path p = new Path();

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);

		// The horizontal axis runs padding above the bottom edge. Bars stand on this same line.
		p.moveTo(axisStart, height - padding);
		p.lineTo(width - padding, height - padding);

		// Draw vertical line
		p.moveTo(axisStart + padding, height);
		p.lineTo(axisStart + padding, padding);

		// Horizontal markers
		for (int index = 1; index < 6; ++index) {

			// Tick 1 sits one unit above the horizontal axis; with height 700 the ticks fall at y
			// 575, 475, 375, 275 and 175.
			int y = (height - padding - index * cellSize);
			p.moveTo(axisStart, y);
			p.lineTo(axisStart + padding * 2, y);
		}

		canvas.drawPath(p, paint);
		// The two arrowheads below are filled, not stroked.
		paint.setStyle(Paint.Style.FILL);

		// Axis arrow
		p.reset();
		// The arrowhead base sits six units up and its tip reaches y = 0.
		int topY = height - (cellSize * 6);
		p.moveTo(axisStart, topY);
		p.lineTo(axisStart + padding * 2, topY);
		p.lineTo(axisStart + padding, 0);
		p.lineTo(axisStart, topY);

		canvas.drawPath(p, paint);

		// Horizontal axis arrow
		p.reset();
		// A triangle one unit long at the right edge, centred on the axis line at height -
		// padding.
		p.moveTo(width - cellSize, height - padding * 2);
		p.lineTo(width - cellSize, height);
		p.lineTo(width, height - padding);
		p.lineTo(width - cellSize, height - padding * 2);

		canvas.drawPath(p, paint);

		paint.setTextSize(0.6f * cellSize);
		paint.setTypeface(FontManager.getInstance().getTypeface(getContext()));
		
		// Each label's baseline sits padding below its tick, at height - index * cellSize.
		for (int index = 1; index < 6; ++index) {

			String value = Integer.toString(index);

			// Labels start three paddings left of axisStart, about a quarter unit from the view's
			// left edge.
			int x = (int) (axisStart - 3 * padding);
			int y = height - cellSize * index;
			canvas.drawText(value, x, y, paint);
		}

		// Draw bars
		paint.setColor(ColorIds.highlight);

		int offset = barStart;
		for (int col = 0; col < 4; ++col) {

			final long value = values[col];
			// A value over six draws above the arrow. The top coordinate then goes negative and
			// the bar is clipped by the view.
			final long columnHeight = height - padding - value * cellSize;

			canvas.drawRect(offset, columnHeight, offset + barWidth, height
					- padding, paint);
			offset += barStep;
		}

		// The same rectangles are stroked again in black to outline the filled bars.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);

		offset = barStart;
		for (int col = 0; col < 4; ++col) {

			final long value = values[col];
			final long columnHeight = height - padding - value * cellSize;

			canvas.drawRect(offset, columnHeight, offset + barWidth, height
					- padding, paint);
			offset += barStep;
		}

		p.reset();
		offset = barStart;
		for (int col = 0; col < 4; ++col) {

			final long value = values[col];

			// This draws value - 1 lines inside each bar, one at each unit boundary. A value of 0
			// or 1 gets none.
			for (int index = 1; index < value; ++index) {

				// The unit lines are collected into one path and stroked once after the loop.
				int columnHeight = height - padding - (int) (index * cellSize);
				p.moveTo(offset, columnHeight);
				p.lineTo(offset + barWidth, columnHeight);
			}

			offset += barStep;
		}
		canvas.drawPath(p, paint);
	}

}
