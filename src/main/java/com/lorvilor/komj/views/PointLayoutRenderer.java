/*
 * Places two sets of fruit icons in a RelativeLayout at points produced by PointPlacer.
 * buildLayout configures the placer with the icon and area sizes, then generates the first set
 * from fruitSeed. The second set comes from avoidSeed, placed to avoid the first. Both sets are
 * then translated relative to one centre taken over their union, and addPoints adds one icon per
 * point. addPoints reads the imageSize field, which buildLayout sets before any icon is added.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.FruitType;
import com.lorvilor.komj.placement.PointPlacer;
import com.lorvilor.komj.view.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PointLayoutRenderer {
	
	private Context context;
	private int imageSize;
	private int areaWidth;
	private int areaHeight;
	private int topOffset;
	
	public PointLayoutRenderer(Context context, int areaWidth, int areaHeight, int topOffset) {
		this.context = context;
		this.areaWidth = areaWidth;
		this.areaHeight = areaHeight;
		this.topOffset = topOffset;
	}

	/**
	 * The raw List holds Points; any other element type throws ClassCastException.
	 */
	private void addPoints(RelativeLayout layout, List points, int resource) {
		for(Object object : points) {
			Point point = (Point)object;
	
	    	ImageView imagePack = ImageLoader.load(context, resource);
	    	RelativeLayout.LayoutParams imagePackParams = 
					new RelativeLayout.LayoutParams(imageSize, imageSize);
	    	imagePackParams.leftMargin = point.x;
	    	imagePackParams.addRule( RelativeLayout.ALIGN_PARENT_LEFT);
	    	// The constructor's topOffset is added to every y, so the point area starts that far
	    	// below the layout's top edge.
	    	imagePackParams.topMargin = topOffset + point.y;
	    	imagePackParams.addRule( RelativeLayout.ALIGN_PARENT_TOP);
	    	layout.addView(imagePack, imagePackParams);
		}
	}
	
	public void buildLayout(RelativeLayout layout, FruitType fruitType, long fruitSeed, FruitType avoidType, long avoidSeed, int imageSize) {
		
		PointPlacer pointPlacer = new PointPlacer();
		
		this.imageSize = imageSize;
		pointPlacer.setShapeWidth(imageSize);
		pointPlacer.setShapeHeight(imageSize);
		pointPlacer.setAreaWidth(areaWidth);
		pointPlacer.setAreaHeight(areaHeight);	

		List allPoints1 = pointPlacer.placePoints(fruitSeed);
		// The second set receives the first as points to avoid, so the order of these two calls
		// matters.
		List allPoints2 = pointPlacer.placePointsAvoiding(avoidSeed, allPoints1);
		
		
		List combinedList = new ArrayList();
		combinedList.addAll(allPoints1);
		combinedList.addAll(allPoints2);
		// The reference point is taken over both sets together, so both shift by the same amount
		// and keep their relative positions.
		Point referencePoint = pointPlacer.getCenter(combinedList);
		

		allPoints1 = pointPlacer.translatePoints(allPoints1, referencePoint);
		allPoints2 = pointPlacer.translatePoints(allPoints2, referencePoint);
		
		addPoints(layout, allPoints1, fruitType.getIconRes());
		addPoints(layout, allPoints2, avoidType.getIconRes());
	}

}
