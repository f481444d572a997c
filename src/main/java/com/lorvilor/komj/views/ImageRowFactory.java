/*
 * Draws a Sequence as an optional title row above a horizontally centred row of dice images along
 * the bottom. render stores the width and height and casts the model. computeLayout then derives
 * the die size and spacing, the title is added, and each die is placed left to right by advancing
 * a running left margin. Every render overwrites the fields, so they describe only the latest
 * call.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Sequence;

public class ImageRowFactory extends TextRowFactory {

	private Sequence model;
	private int width;
	private int height;
	private RelativeLayout layout;
	private int imageSize;
	private int spacing;
	private int bottomMargin;

	public ImageRowFactory(Context context) {
		super(context);
	}
	
	/**
	 * Every die is anchored to the bottom-left corner and moved only by its margins, so the
	 * caller's leftMargin alone sets its horizontal position.
	 */
	private void addImage(long dice, int leftMargin) {
		ImageView diceImage = DiceImageFactory.createDiceImage(getContext(), dice);
		RelativeLayout.LayoutParams diceParams = 
				new RelativeLayout.LayoutParams(imageSize, imageSize);
		diceParams.bottomMargin = bottomMargin;
		diceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		diceParams.leftMargin = leftMargin;
		diceParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		layout.addView(diceImage, diceParams);		
	}

	private void setModel(Captioned model) {
		this.model = (Sequence) model;
	}
	
	private void computeLayout() {
		// Sizes assume room for five dice: width 600 gives imageSize 100 and spacing (600-500)/4 =
		// 25. bottomMargin centres the dice in the height left after getRowHeight.
		imageSize = width / 6;
		spacing = (width - (imageSize*5)) / 4;
		bottomMargin = (height - getRowHeight()-imageSize)/2;
	}

	@Override
	public View render(Captioned model, Environment palette, int width, int height, float size) {

		this.width = width;
		this.height = height;
		setModel(model);

		computeLayout();
		
		layout = new RelativeLayout(getContext());

		// label
		if (this.model.getTitleResId() != -1) {
			addResourceText(layout, this.model.getTitleResId(), width, height, size);
		}
		
		long[] dice = this.model.getValues();
		
		int diceCount = dice.length;
		// Centres whatever number of dice there are: 3 dice at width 600 give margin
		// (600-300-50)/2 = 125, placing dice at 125, 250 and 375.
		int margin = (width - (imageSize*diceCount) - ((diceCount-1)*spacing))/2;

		for(int i=0; i<dice.length; i++) {
			addImage(dice[i], margin);
			margin += imageSize + spacing;
		}
				
		return layout;
	}
}
