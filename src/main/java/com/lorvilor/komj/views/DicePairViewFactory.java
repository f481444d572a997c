/*
 * Renders a LongLiteral as dice images in a new RelativeLayout. Values up to 6 show one centered
 * die. Larger values show a die of 6 on the left and the remainder on the right. createView stores
 * width, scale, model and layout in fields before the add methods read them, and getScale returns
 * the scale from the latest createView call.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.LongLiteral;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageLoader;

public class DicePairViewFactory implements OptionViewFactory {

	private Context context;
	private int width;
	private int size;
	private float scale;
	private LongLiteral model;
	private RelativeLayout layout;
	
	public DicePairViewFactory(Context context) {
		this.context = context;
	}
	
	private ImageView createFittedDice(long pipCount) {
		ImageView iv = loadDiceImage(pipCount);
		iv.setScaleType(ScaleType.FIT_XY);
		iv.setAdjustViewBounds(true);
		return iv;
	}

	private ImageView loadDiceImage(long pipCount) {
		String imgName = "dice" + pipCount + "_2x";
		int imgResId = ResourceLookup.getDrawableId(context, imgName);
		return ImageLoader.load(context, imgResId);
	}

	private void addCenteredDie() {
		ImageView iv = createFittedDice(model.getValue());
		LayoutParams params = new LayoutParams(size, size);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(iv, params);
	}
	
	private void addDicePair() {
		long dieOne = 6;
		// Example: a value of 9 shows a 6 and a 3.
		long dieTwo = model.getValue() - dieOne;
		
		ImageView ivLeft = createFittedDice(dieOne);		
		ImageView ivRight = createFittedDice(dieTwo);
		

		// Example: with width 500 and size 120, the margin is 260 / 2.5 = 104. Each die sits 104
		// from its own edge, which leaves a gap of 52 between them.
		int margin = (int)((width - (size * 2)) / 2.5d);
		LayoutParams params = new LayoutParams(size, size);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.leftMargin = margin;
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layout.addView(ivLeft, params);
		
		params = new LayoutParams(size, size);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.rightMargin = margin;
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(ivRight, params);
	}

	@Override
	public float getScale() {
		return this.scale;
	}

	@Override
	public View createView(Labelled model, int width, int hint, float scale) {
		this.scale = scale;	
		this.width = width;
		
		this.model = (LongLiteral) model;
		layout = new RelativeLayout(context);			
		double proportion = .6d;
		// Each die is 60% of the hint, so a hint of 200 gives 120 by 120.
		size = (int) (hint  * proportion);

		if ( this.model.getValue() > 6 ) {
			addDicePair();
		} else {	
			addCenteredDie();
		}
		
		return layout;
	}
}
