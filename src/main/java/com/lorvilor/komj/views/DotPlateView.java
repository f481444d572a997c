/*
 * Draws a plate image centred in the layout and scatters copies of one drawable over it, at
 * positions a PointPlacer works out from the given seed. The constructor builds all children at
 * once. The background is added first, so the dots added after it draw on top.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.placement.PointPlacer;
import com.lorvilor.komj.view.ImageLoader;

import java.util.List;

public class DotPlateView extends RelativeLayout {

	private int gridSize;
	private int dotSize;
	private int dotDrawable;
	private long seed;

	public DotPlateView(Context context, int gridSize, int dotSize, int dotDrawable, long seed) {
		super(context);
		this.gridSize = gridSize;
		this.dotSize = dotSize;
		this.dotDrawable = dotDrawable;
		this.seed = seed;
		
		init();
	}
	
	private void init() {
		addBackground();
		addDots();
	}
	
	private void addBackground() {
		ImageView img = ImageLoader.load(getContext(), R.drawable.fruit_plate_2x);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(gridSize, gridSize);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(img, params);
	}
		
	private void addDots() {
		// Adjust position relative to parent control
		int margin = (int)(gridSize * 0.05);
		
		// Available area
		int areaSize = gridSize - margin * 2;
		
		PointPlacer placer = new PointPlacer();
		placer.setShapeWidth(dotSize);
		placer.setShapeHeight(dotSize);
		placer.setAreaWidth(areaSize);
		placer.setAreaHeight(areaSize);
		placer.setAvoidOverlap(true);
		
		List<Point> points = placer.placePoints(seed);

		// Each point is the top-left corner of a dotSize square, anchored to the layout's top-left
		// corner.
		for(Point p : points) {
			ImageView ball = ImageLoader.load(getContext(), dotDrawable);
			ball.setScaleType(ImageView.ScaleType.FIT_XY);
			
			LayoutParams ballParams = new LayoutParams(dotSize, dotSize);
			ballParams.topMargin = p.y + margin;
			ballParams.leftMargin = p.x + margin;
			ballParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ballParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			
			addView(ball, ballParams);
		}
	}	
}
