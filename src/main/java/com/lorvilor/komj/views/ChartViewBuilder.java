/*
 * Builds the view for a Chart question. createView records the size and text scale and reads the
 * chart's data and slice count. It then picks one of three layouts by chart style and adds a
 * single child view, centred in a new RelativeLayout. The add methods read those fields, so they
 * only work after createView has set them. A style that matches none of the three yields an empty
 * container.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Chart;
import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.model.ChartStyle;
import com.lorvilor.komj.model.Labelled;

public class ChartViewBuilder implements OptionViewFactory {

	private Chart chart;
	private ChartData slices;
	private int sliceCount;
	private RelativeLayout container;
	private Context context;
	private int width;
	private int height;
	private float scale;

	public ChartViewBuilder(Context context) {
		this.context = context;
	}

	private void setChart(Labelled question) {
		this.chart = (Chart) question;
	}

	private void addPieChart() {

		// The pie is a square sized from the height alone; height 500 gives 400 by 400.
		int pieWidth = (int)(0.8 * height);
		
		ChartData data = chart.getOperand();
		int groups = chart.getSize();
		PieView pieView = new PieView(context, data, groups);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				pieWidth, pieWidth);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		container.addView(pieView, layoutParams);

	}

	private void addSquaresCompact() {

		// Create our view
		int squareSize = width / 6;
		// The square side is a sixth of the width, for example 120 for width 720, and the grid
		// sizes itself through WRAP_CONTENT.
		GridView gridView = new GridView(context, slices, squareSize,
				sliceCount);

		// Layout our view
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Add to our parent view
		container.addView(gridView, layoutParams);
	}

	private void addSquareColumn() {

		ProgressBarView pieBarView = new ProgressBarView(context, slices,
				sliceCount);

		// The bar takes 90% of each dimension.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int) (0.9 * width), (int) (0.9 * height));
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		container.addView(pieBarView, layoutParams);
	}

	/**
	 * Returns the textScale of the latest createView call, or 0 before any call.
	 */
	@Override
	public float getScale() {
		return scale;
	}

	@Override
	public View createView(Labelled question, int width, int height,
			float textScale) {

		this.scale = textScale;
		this.width = width;
		this.height = height;

		this.container = new RelativeLayout(context);

		setChart(question);
		slices = chart.getOperand();
		sliceCount = chart.getSize();

		ChartStyle chartStyle = chart.getStyle();

		if (chartStyle == ChartStyle.PIE_CHART) {
			addPieChart();
		} else if (chartStyle == ChartStyle.SQUARES_COMPACT) {
			addSquaresCompact();
		} else if (chartStyle == ChartStyle.SQUARE_COLUMN) {
			addSquareColumn();
		}

		return container;
	}

}
