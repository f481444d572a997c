/*
 * Lays out four icons, one for each FruitType index from 0 to 3, along the bottom of a relative
 * layout and spread evenly across the given width. All children are built once, from the
 * constructor.
 */
package com.lorvilor.komj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.FruitType;
import com.lorvilor.komj.view.ImageLoader;

@SuppressLint("ViewConstructor") 
public class CoinRowView extends RelativeLayout {

	private int width;
	private int margin;

	public CoinRowView(Context context, int width, int height, int margin) {
		super(context);
		this.width = width;
		this.margin = margin;
		init();
	}
	
	private void init() {
		addCoins();
	}
	
	private void addCoin(int index, int horizontalMargin, int coinSize) {
		FruitType type = FruitType.fromIndex(index);
		ImageView coin = ImageLoader.load(getContext(), type.getIconRes());
		LayoutParams params = new LayoutParams(coinSize, coinSize);
		params.leftMargin = horizontalMargin;
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(coin, params);
	}
	
	private void addCoins() {
		// The margin argument is used both as the icon size and as the base for the spacing. Width
		// 400 and margin 40 give a start of 60, a usable span of 400 - 120 - 40 = 240 and a step
		// of 80, so the icons begin at 60, 140, 220 and 300.
		int margin = (int)(this.margin * 1.5);
		int widthSpace = width - margin * 2 - this.margin;
		int marginStep = widthSpace / 3;
		
		for(int i = 0; i < 4; ++i) {
			addCoin(i, margin, this.margin);
			
			margin += marginStep;
		}
	}
}
