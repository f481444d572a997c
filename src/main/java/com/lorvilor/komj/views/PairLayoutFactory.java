/*
 * Renders a QuantityPair as a fixed difference-in-time title above two ClockViews, one on the left
 * and one on the right, along the bottom. render adds the title first, so getRowHeight already
 * holds this call's row height when the clock size and margins are derived. Each clock is 45% of
 * the width, with the height-based sizing as a fallback.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ClockTime;
import com.lorvilor.komj.model.QuantityPair;

public class PairLayoutFactory extends TextRowFactory {

	private RelativeLayout layout;
	private int itemSize;
	private int sideMargin;
	private int bottomMargin;
	
	public PairLayoutFactory(Context context) {
		super(context);
	}
	
	/**
	 * aligned picks the left edge with a left margin, otherwise the right edge with a right
	 * margin.
	 */
	private void addItem(ClockTime item, boolean aligned) {
		ClockView clockView = new ClockView(getContext(), itemSize, item);
		RelativeLayout.LayoutParams layoutParams = 
				new RelativeLayout.LayoutParams(itemSize, itemSize);
		if (aligned) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.leftMargin = sideMargin;
		} else {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.rightMargin = sideMargin;
		}
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.bottomMargin = bottomMargin;
		layout.addView(clockView, layoutParams);
	}

	@Override
	public View render(Captioned model, Environment palette, int width, int height, float size) {
		
		layout = new RelativeLayout(getContext());
		
		addResourceText(layout, R.string._DIFFERENCE_IN_TIME, width, height, size);
		
		QuantityPair clockPair = (QuantityPair)model;

		// For width 400, itemSize is 180 and sideMargin (400-360)/4 = 10. A quarter of the spare
		// width goes outside each clock, leaving half between them.
		itemSize = (int)(width * 0.45);
		
		sideMargin = (width - itemSize*2)/4;
		if (sideMargin < 0) {
			// Fallback sizing: 80% of the height below the title row.
			itemSize = (int)((height - getRowHeight()) * 0.8);
			sideMargin = (width - itemSize*2)/4;
		}

		// Centres the clocks vertically in the space under the title row.
		bottomMargin = (height - getRowHeight() - itemSize)/2;
		addItem(clockPair.getFirst(), true); 
		addItem(clockPair.getSecond(), false); 
		
		return layout;
	}
}
