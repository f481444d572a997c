/*
 * Shows a PictureQuestion's image centred in a new layout at 90% of the option height; scale is
 * only stored for getScale.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.PictureQuestion;
import com.lorvilor.komj.view.ImageLoader;

public class PictureViewFactory implements OptionViewFactory {

	private Context context;
	private float scale;

	public PictureViewFactory(Context context) {
		this.context = context;
	}

	@Override
	public float getScale() {
		return scale;
	}

	@Override
	public View createView(Labelled data, int width, int height, float scale) {
		this.scale = scale;
		
		PictureQuestion model = (PictureQuestion) data;
		
		RelativeLayout root = new RelativeLayout(context);
		
		ImageView picture = ImageLoader.load(context, model.getPicture().getImageRes());
		// CENTER_INSIDE with adjusted view bounds keeps the aspect ratio, so the wrap-content
		// width follows from the fixed height.
		picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		picture.setAdjustViewBounds(true);
		
		int pictureHeight = (int) (height * 0.9);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, pictureHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		root.addView(picture, params);
		
		return root;
	}

}
