/*
 * Builds a question view with a label and one bottom-aligned row of apple images, fresh apples
 * first and rotten ones after. render stores the target size, adds the label and casts the data to
 * ApplesQuestion. computeLayout then derives the apple size, spacing and bottom margin, and
 * placeApples reads them to position each image. These fields hold state for the current render
 * call only, so the steps must run in that order.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.ApplesQuestion;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.view.ImageLoader;

public class ApplesViewFactory extends TextRowFactory {

	private ApplesQuestion model;
	private int width;
	private int height;
	private RelativeLayout root;
	private int appleSize;
	private int spacing;
	private int bottomMargin;

	public ApplesViewFactory(Context context) {
		super(context);
	}

	/**
	 * Adds one square image of appleSize pixels, anchored to the root's bottom-left corner and
	 * shifted right by margin; root and bottomMargin must already be set when this runs.
	 */
	private void placeApple(int drawable, int margin) {
		ImageView apple = ImageLoader.load(getContext(), drawable);
		
		apple.setScaleType(ImageView.ScaleType.FIT_XY);
		
		RelativeLayout.LayoutParams applePlate = new RelativeLayout.LayoutParams(appleSize, appleSize);
		applePlate.leftMargin = margin;
		applePlate.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		applePlate.bottomMargin = bottomMargin;
		applePlate.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		root.addView(apple, applePlate);
	}

	private void addApple(int margin) {
		placeApple(R.drawable.apple_2x, margin);
	}

	private void addBadApple(int margin) {
		placeApple(R.drawable.apple_skrutt_2x, margin);
	}

	private void setModel(Captioned data) {
		this.model = (ApplesQuestion) data;
	}

	private void computeLayout() {
		// Sizes are worked out for a five-apple row: width 700 gives appleSize 100 and spacing
		// (700 - 500) / 4 = 50, and the bottom margin centres an apple vertically in the height
		// left after getRowHeight().
		appleSize = width / 7;
		spacing = (width - appleSize * 5) / 4;
		bottomMargin = (height - getRowHeight() - appleSize) / 2;
	}

	private void placeApples() {
		long count = model.getTotal();
		long badCount = model.getRottenCount();
		long good = count - badCount;	
		// Total row width in pixels, used to centre the row: 3 apples of 100 with spacing 50 give
		// 400, so on width 700 the first apple starts at (700 - 400) / 2 = 150.
		long rowSize = appleSize * count + (count - 1) * spacing;
		int offset = (int)((width - rowSize) / 2);
		
		// Good apples are placed before rotten ones, and each step moves offset on by one apple
		// plus one gap.
		for(int i = 0; i < good; ++i) {
			addApple(offset);
			offset += appleSize + spacing;
		}
		
		for(int i = 0; i < badCount; ++i) {
			addBadApple(offset);
			offset += appleSize + spacing;
		}
	}

	@Override
	public View render(Captioned data, Environment palette, int width, int height, float scale) {
		this.width = width;
		this.height = height; 
		
		root = new RelativeLayout(getContext());

		addLabel(root, R.string._HOW_MANY_APPLES_LEFT, width, height, scale);

		setModel(data);

		// Set apple size and spacing
		computeLayout();

		// Add apples
		placeApples();

		return root;
	}

}
