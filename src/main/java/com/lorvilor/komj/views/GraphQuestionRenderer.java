/*
 * Builds a bar-chart question panel from a Sample. A title row is chosen by the sample's fruit
 * type, a CoinRowView runs along the bottom, and a BarGraphView of the sample's values fills the
 * space between. The row height is derived from the width and the chart height from what remains,
 * so together they fit the given height. Each render call builds a new layout and overwrites the
 * stored sample and layout fields.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.lorvilor.komj.activities.FruitType;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Sample;

public class GraphQuestionRenderer extends TextRowFactory {

	/**
	 * Both fields are set by the last render call and overwritten on the next.
	 */
	private Sample question;
	private RelativeLayout layout;
	
	public GraphQuestionRenderer(Context context) {
		super(context);
	}

	private void setQuestion(Captioned question) {
		this.question = (Sample) question;
	}
	
	@Override
	public View render(Captioned question, Environment palette, int width,
			int height, float scale) {

		this.layout = new RelativeLayout(getContext());

		// The question must be a Sample, or the cast throws ClassCastException.
		setQuestion(question);

		// The fruit type from the question's index chooses the title text.
		FruitType fruitType = FruitType.fromIndex(this.question.getIndex());
		final int quizBookTitle = fruitType.getTitleRes();
		
		addResourceText(layout, quizBookTitle, width, height, scale);
		
		// The coin row is a tenth of the width high and sits at the bottom of the layout.
		int rowHeight = width / 10;
		// The gap between the coins and the chart is a quarter row: width 400 gives a 40 px row
		// and a 10 px gap.
		int rowMargin = rowHeight / 4;
		
		// rowHeight goes in as both the third and the fourth argument.
		CoinRowView coinRowView = new CoinRowView(getContext(), width, rowHeight, rowHeight);

		LayoutParams verticalParams = new LayoutParams(
				width, rowHeight);

		verticalParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		verticalParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	
		layout.addView(coinRowView, verticalParams);
		
		// The chart fills the height between the text row and the coins, minus a gap of a quarter
		// row. With height 500, width 400 and a text row of 100: 500 - 40 - 10 - 100 = 350.
		int chartSize = height - rowHeight - rowMargin - getRowHeight();
		// rowHeight is also passed as the bar width.
		BarGraphView barChartView = new BarGraphView(getContext(), width, chartSize, rowHeight, this.question.getValues());
		
		LayoutParams chartParams = new LayoutParams(
				width, chartSize);

		// This lifts the chart clear of the coin row plus the gap.
		chartParams.bottomMargin = rowMargin + rowHeight; 
		// Both views are bottom-aligned, so only their margins decide which one sits above the
		// other.
		chartParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		chartParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		layout.addView(barChartView, chartParams);
				 
		return layout;
	}
}
