/*
 * Renders a FingerPair as a title row plus two finger drawings along the bottom: a back image left
 * of centre and an overlay right of centre. render casts the model and adds the title through the
 * inherited addResourceText. It then sizes each image from its finger count: the height is 55% of
 * the cell, and the width scales a per-count pixel width over a 280-pixel source height. Drawables
 * are found by a name built from the finger count and resolved through ResourceLookup.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.FingerPair;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageFactory;
import com.lorvilor.komj.view.ImageLoader;

public class FingerLayoutFactory extends TextRowFactory {

	public FingerLayoutFactory(Context context) {
		super(context);
	}
	
	/**
	 * Finger counts 1 to 5 map to indexes 0 to 4; any other count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int getFingerWidth(int finger) {
		int[] fingerWidths = new int[] {110, 120, 128, 152, 200};
		return fingerWidths[finger-1];
	}
	
	/**
	 * Keeps the width-to-height ratio of a 280-pixel-tall source image: for finger 3 and
	 * fingerHeight 110, 110*128/280 = 50 after integer division.
	 */
	private int scaleWidth(int finger, int fingerHeight) {
		int imageH = 280;
		return (fingerHeight * getFingerWidth(finger))/imageH;
	}
	
	private ImageView createFingerImage(long finger) {
    	int resourceId = getFingerResourceId(finger);
        return ImageLoader.load(getContext(), resourceId);
	}

	private int getFingerResourceId(long finger) {
		String resourceName = getFingerResourceName(finger);
		return ResourceLookup.getDrawableId(getContext(), resourceName);
	}

	/**
	 * For finger 2 the name is "fingers2_2x"; the same name serves both the back image and the
	 * overlay.
	 */
	private String getFingerResourceName(long finger) {
		return  "fingers" + finger + "_2x";
	}
	
	/**
	 * Same drawable as createFingerImage, but built through ImageFactory.create instead of
	 * ImageLoader.
	 */
	private ImageView createFingerOverlay(long finger) {
    	int resourceId = getFingerResourceId(finger);
        return ImageFactory.create(getContext(), resourceId, true, false);
	}

	@Override
	public View render(Captioned model, Environment palette, int width, final int height, float size) {

		FingerPair progress = (FingerPair)model;
		
		RelativeLayout layout = new RelativeLayout(getContext());
		
		addResourceText(layout, progress.getTitleResId(), width, height, size);

    	ImageView backImage = createFingerImage(progress.getFirst());
    	backImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    	backImage.setAdjustViewBounds(true);
    	// For height 200, fingerHeight is 110 and bottomGap 24; both images share these values.
    	int fingerHeight = (int)(height * 0.55);
    	int fingerWidth = scaleWidth((int)progress.getFirst(), fingerHeight);
    	int bottomGap = (int)(height * 0.12);
    	RelativeLayout.LayoutParams backImageParams = new RelativeLayout.LayoutParams(fingerWidth, fingerHeight);
    	backImageParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM);
    	backImageParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT);
    	backImageParams.bottomMargin = bottomGap;
    	// A right margin of 55% of the width puts the back image's right edge at 45% of the width.
    	// The front image's left edge sits at 52%, leaving about 7% between them.
    	backImageParams.rightMargin = (int)(width * 0.55f);
    	layout.addView(backImage, backImageParams);  

    	ImageView frontImage = createFingerOverlay(progress.getSecond());
    	// Recomputed for the second count; fingerHeight and bottomGap are reused from the back
    	// image.
    	fingerWidth = scaleWidth((int)progress.getSecond(), fingerHeight);
    	frontImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    	frontImage.setAdjustViewBounds(true);
		RelativeLayout.LayoutParams frontImageParams = new RelativeLayout.LayoutParams(fingerWidth, fingerHeight);
    	frontImageParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM);
    	frontImageParams.addRule( RelativeLayout.ALIGN_PARENT_LEFT);
    	frontImageParams.bottomMargin = bottomGap; 
    	frontImageParams.leftMargin = (int)(width * 0.52f);
    	layout.addView(frontImage, frontImageParams);  
    	
		
		return layout;
	}

}
