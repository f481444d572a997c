/*
 * Builds the view for a RankedItem question: one BallView for the item's position, sized by its
 * rank and centred in a new RelativeLayout.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.BallView;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.RankedItem;

public class SingleItemViewBuilder implements OptionViewFactory {

	private Context context;
	private float scale;

	public SingleItemViewBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Returns the last textScale given, or 0 before any createView call.
	 */
	@Override
	public float getScale() {
		return scale;
	}

	@Override
	public View createView(Labelled question, int width, int height,
			float textScale) {

		scale = textScale;

		// Throws ClassCastException for any other question type.
		RankedItem rankedItem = (RankedItem) question;
		int position = rankedItem.getPosition();

		BallView ball = new BallView(context, position);

		// The rank fraction scales 90% of the height; height 200 and fraction 0.5 give 90 px.
		int ballSize = (int)(0.9 * height * rankedItem.getRank().getFraction());
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ballSize,
				ballSize);

		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		RelativeLayout parent = new RelativeLayout(context);

		parent.addView(ball, layoutParams);

		return parent;
	}

}
