/*
 * Renders a TripleQuestion as three square PictureViews in a row. The first and second values sit
 * on the left and in the centre; the right-hand cell gets -1 instead of a model value. Each cell
 * is a third of the width and centred vertically. The outer cells are inset from the parent edges
 * by the first picture's stroke width.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.TripleQuestion;

public class TripleLayoutFactory implements ModelRenderer {

	private Context context;
	private TripleQuestion model;
	private RelativeLayout layout;
	
	public TripleLayoutFactory(Context context) {
		this.context = context;		
	}
	
	private void setModel(Captioned model) {
		this.model = (TripleQuestion) model;
	}

	@Override
	public View render(Captioned model, Environment palette, int width, int height, float size) {

		layout = new RelativeLayout(context);
		setModel(model);
		
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);

		// For width 300, each cell is 100 pixels: the left one spans gap to gap+100, the centre
		// one 100 to 200, and the right one 200-gap to 300-gap.
		int cellSize = width/3;

		int firstValue = this.model.getFirst();
		int secondValue = this.model.getSecond();

		PictureView first = new PictureView(context, firstValue);
		PictureView second = new PictureView(context, secondValue);
		PictureView third = new PictureView(context, -1);

		// Taken from the first picture and used as both outer margins.
		int gap = first.getStrokeWidth();

		RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(cellSize, cellSize);
		p1.addRule(RelativeLayout.CENTER_VERTICAL);
		p1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		p1.leftMargin = gap;
		RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(cellSize, cellSize);
		p2.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(cellSize, cellSize);
		p3.addRule(RelativeLayout.CENTER_VERTICAL);
		p3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		p3.rightMargin = gap;

		layout.addView(first, p1);
		layout.addView(second, p2);
		layout.addView(third, p3);
		
		return layout;
	}

}
