/*
 * Draws a ChartData fraction as a vertical bar. A filled rectangle rises from the bottom to
 * numerator/denominator of the height, and a black outline surrounds the bar. A horizontal grid
 * line divides it into denominator equal slots. The stroke width comes from a dp integer resource
 * converted to pixels, and padding is half of it so the outline stays inside the view.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.util.DisplayUtils;

public class ProgressBarView extends View {

	private int padding;
	private int fillColor;
	private int strokeWidth;
	private ChartData progressModel;
	private Path gridPath;
	private Paint paint;

	public ProgressBarView(Context context, ChartData progressModel, int fillColor) {
		super(context);

		this.progressModel = progressModel;
		this.fillColor = fillColor;
		
		Resources resources = context.getResources();
		int strokePixels = resources.getInteger(R.integer.geometry_shape_stroke_width_dp);
		this.strokeWidth = DisplayUtils.dpToPx(getContext(), strokePixels);
		this.padding = strokeWidth / 2;
		
		paint = new Paint();
		gridPath = new Path();
		paint.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Height 210 with stroke 10, numerator 2 and denominator 4 gives drawHeight 200 and
		// usedHeight 100. The fill then spans y 105 to 205.
		int drawHeight = getHeight() - strokeWidth;
		
		int usedHeight = (int) 
				((drawHeight * progressModel.getNumerator()) / progressModel.getDenominator()); 
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fillColor);
		canvas.drawRect(padding, getHeight() - padding - usedHeight, getWidth()-padding, getHeight()-padding, paint);
		
		// The stroke style and black colour set here also apply to the grid path drawn below.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		canvas.drawRect(padding, padding, getWidth()-padding, getHeight()-padding, paint);

		// Reset on every draw so lines from earlier frames do not pile up in the reused path.
		gridPath.reset();
		
		// Draws denominator-1 lines. For denominator 4 with drawHeight 200 and padding 5, they
		// fall at y 55, 105 and 155.
		for(int i=1; i<progressModel.getDenominator(); i++) {
			int rowHeight = (int)(padding + (i * drawHeight)/progressModel.getDenominator());
			gridPath.moveTo(padding, rowHeight);
			gridPath.lineTo(getWidth()-padding, rowHeight);
		}
		
		canvas.drawPath(gridPath, paint);
	}
}
