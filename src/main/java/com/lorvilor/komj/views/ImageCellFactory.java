/*
 * Shows an image for an IntValue model, centred in a RelativeLayout at half the cell height with
 * its width wrapping the content. The model's value is passed straight to ImageLoader.load, and
 * getScale returns the size from the latest createView unchanged.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.IntValue;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.view.ImageLoader;

public class ImageCellFactory implements OptionViewFactory {

	private Context context;
	private float size;
	
	public ImageCellFactory(Context context) {
		this.context = context;
	}

	@Override
	public float getScale() {
		return this.size;
	}
	
	@Override
	public View createView(Labelled model, int width, int height, float size) {
		
		this.size = size;
		// Any other Labelled type throws ClassCastException here.
		IntValue intValue = (IntValue)model;
		ImageView image = ImageLoader.load(context, intValue.getValue());
		// CENTER_INSIDE lets the image scale down into the half-height slot while keeping its
		// proportions.
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		RelativeLayout layout = new RelativeLayout(context);
		RelativeLayout.LayoutParams iParams = 
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, 
						(int)(height * 0.5));
		iParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(image, iParams);

		return layout;
	}
	
}
