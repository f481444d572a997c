/*
 * Builds a RelativeLayout that shows the two dice of a DicePair side by side, both centred
 * vertically. createView records the size and width and casts the model. It then creates a new
 * layout, lets computeLayout derive the image size, gap and side margin from the width, and calls
 * addImage twice: first against the left edge, then against the right. Each createView overwrites
 * the shared fields, so getScale reports the size passed to the latest call.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.DicePair;
import com.lorvilor.komj.model.Labelled;

public class ChoiceLayoutFactory implements OptionViewFactory {

	private Context context;
	private float size;
	private RelativeLayout layout;
	private DicePair choicePair;
	/**
	 * Fields below are derived by computeLayout from width and read by addImage during the same
	 * createView.
	 */
	private int width;
	private int imageSize;
	private int sideMargin;
	private int gap;

	public ChoiceLayoutFactory(Context context) {
		this.context = context;
	}
	
	/**
	 * left picks both the parent edge the die aligns to and which margin receives sideMargin, so
	 * the two dice sit mirrored.
	 */
	private void addImage(long imageId, boolean left) {
		ImageView diceImage = DiceImageFactory.createDiceImage(context, imageId);
		diceImage.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams diceParams = 
				new RelativeLayout.LayoutParams(imageSize, imageSize);
		if (left) {
			diceParams.leftMargin = sideMargin;
		} else {
			diceParams.rightMargin = sideMargin;
		}
		diceParams.addRule( (left) ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
		diceParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(diceImage, diceParams);
	}

	private void setModel(Labelled model) {
		// The model must be a DicePair or the cast throws.
		this.choicePair = (DicePair) model;
	}
	
	private void computeLayout() {
		// Each die takes 35% of the width and the gap a fifth of a die. The rest is split evenly
		// into the side margins: for width 400, imageSize 140, gap 28, sideMargin (400-280-28)/2 =
		// 46.
		imageSize = (int) (width * 0.35);
		gap = (int) (imageSize * 0.2);
		sideMargin = (width - (imageSize * 2) - gap)/2;
	}

	@Override
	public float getScale() {
		return this.size;
	}

	@Override
	public View createView(Labelled model, int width, int height, float size) {
		
		this.size = size;
		this.width = width;
		setModel(model);
		
		// Must exist before the addImage calls, which add views to this field.
		layout = new RelativeLayout(context);
		
		computeLayout();
		
		addImage(choicePair.getFirst(), true);
		addImage(choicePair.getSecond(), false);
		
		return layout;		
	}
	
}
