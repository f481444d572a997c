/*
 * Renders a dots question: its label on top and model.getCount() ball views spread over the area
 * below the text row. A PointPlacer sized to that area, with a ball diameter of 15% of the height,
 * supplies spaced positions. Each ball is drawn in the level colour.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.BallView;
import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.DotsQuestion;
import com.lorvilor.komj.placement.PointPlacer;

public class DotsViewFactory extends TextRowFactory {
	
	public DotsViewFactory(Context context) {
		super(context);
	}

	@Override
	public View render(Captioned data, Environment palette, int width, int height, float scale) {
		DotsQuestion model = (DotsQuestion) data;

		RelativeLayout root = new RelativeLayout(getContext()); 

		addLabel(root, model.getLabel(), width, height, scale);

		PointPlacer spacer = new PointPlacer();

		// Set ball size
		int ballSize = (int)(height * 0.15);
		int spaceHeight = height - getRowHeight();

		spacer.setShapeWidth(ballSize);
		spacer.setShapeHeight(ballSize);
		spacer.setAreaWidth(width);
		spacer.setAreaHeight(spaceHeight);

		Point[] points = spacer.generateSpacedPoints(model.getCount());

		int color = LevelSettings.getInstance().getColor();

		// Create balls
		for (Point point : points) {
			View ball = new BallView(getContext(), color);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ballSize, ballSize);
			params.leftMargin = point.x;
			// Points are relative to the area below the text row, so the row height is added to
			// move them into root coordinates.
			params.topMargin = point.y + getRowHeight();

			root.addView(ball, params);
		}

		new ItemViewFactory(this, color);
		
		return root;
	}

}
