/*
 * Wraps a GridQuestion's ColorGrid in a GridShapeView shown as a centred square; scale is only
 * stored for getScale.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.GridQuestion;
import com.lorvilor.komj.model.Labelled;

public class GridViewFactory implements OptionViewFactory {

	private Context context;
	private float scale;

	public GridViewFactory(Context context) {
		this.context = context;
	}

	@Override
	public float getScale() {
		return scale;
	}

	@Override
	public View createView(Labelled data, int width, int height, float scale) {
		this.scale = scale;
		RelativeLayout root = new RelativeLayout(context);
		
		GridQuestion model = (GridQuestion)data;
		
		GridShapeView gridView = new GridShapeView(context, model.getShape());
		
		// Both sides use 90% of the height, so the view is square, which GridShapeView needs
		// because it sizes cells from its width alone.
		int size = (int)(height * 0.9);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		root.addView(gridView, params);
		
		return root;
	}

}
