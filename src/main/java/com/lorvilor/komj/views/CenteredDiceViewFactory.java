/*
 * Renders a DiceModel as a BadgeRowLayout of its value, colored from the LevelSettings singleton
 * and centered in a new RelativeLayout.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.DiceModel;
import com.lorvilor.komj.view.BadgeRowLayout;

public class CenteredDiceViewFactory implements ModelRenderer {

	private Context context;

	public CenteredDiceViewFactory(Context context) {
		this.context = context;
	}

	@Override
	public View render(Captioned model, Environment palette, int width, int height, 
			float scale) {

		// A model of any other type throws ClassCastException here.
		DiceModel diceModel = (DiceModel)model;
		RelativeLayout layout = new RelativeLayout(context);

		// The row's size argument is 15% of the height, so a height of 400 gives 60.
		BadgeRowLayout pipsLayout = new BadgeRowLayout(context,
				diceModel.getValue(), LevelSettings.getInstance().getColor(), (int)(height * 0.15d));

		RelativeLayout.LayoutParams pipsParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		pipsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(pipsLayout, pipsParams);

		return layout;
	}
}
