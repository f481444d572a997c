/*
 * Builds an option view showing hand pictures for a FingersQuestion value, using drawables looked
 * up by a name made of "fingers", the number and "_2x". Values up to five show one centred square
 * image. Larger values show the five image beside the image for the remainder, in a horizontal row
 * centred in the root. createView sets model, root and size before either branch runs, since both
 * read those fields.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.FingersQuestion;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageFactory;
import com.lorvilor.komj.view.ImageLoader;

public class FingersViewFactory implements OptionViewFactory {

	private float scale;
	private Context context;
	private FingersQuestion model;
	private RelativeLayout root;
	private int size;

	
	public FingersViewFactory(Context context) {
		this.context = context;
	}

	private ImageView createScaledImage(long val) {
		ImageView img = loadFingerImage(val);
		applyFitStyle(img);
		return img;
	}

	private void applyFitStyle(ImageView img) {
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.setAdjustViewBounds(true);
	}

	/**
	 * The remainder image is loaded through ImageFactory rather than ImageLoader, then given the
	 * same fit style.
	 */
	private ImageView createFingerImage(long val) {
		int drawable = fingerResId(val);
		ImageView img = ImageFactory.create(context, drawable, true, false, 0);
		applyFitStyle(img);
		return img;
	}

	private void addCenteredImage() {
		ImageView img = createScaledImage(model.getValue());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		root.addView(img, params);
	}

	private ImageView loadFingerImage(long val) {
		int drawable = fingerResId(val);
		return ImageLoader.load(context, drawable);
	}

	private void addImagePair() {
		ImageView img1 = createScaledImage(5);
		// For value 8 the left image is the one for 5 and the right the one for 3; each is size
		// pixels tall, with its width taken from its content.
		ImageView img2 = createFingerImage(model.getValue() - 5);
		
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		
		ll.addView(img1, LinearLayout.LayoutParams.WRAP_CONTENT, size);
		ll.addView(img2, LinearLayout.LayoutParams.WRAP_CONTENT, size);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		root.addView(ll, params);
	}

	private int fingerResId(long val) {
		// The resource id is resolved from the name at runtime, so every value that can reach here
		// needs a drawable with the matching name.
		String idName = "fingers" + val + "_2x";
		return ResourceLookup.getDrawableId(context, idName);
	}

	@Override
	public float getScale() {
		return scale;
	}

	@Override
	public View createView(Labelled data, int width, int height, float scale) {
		this.scale = scale;
		this.model = (FingersQuestion)data;
		root = new RelativeLayout(context);
		
		// The images take 90% of the option height, so a height of 200 gives 180 pixels.
		size = (int)(height * 0.9);
		
		// Values above five are split into a full five plus the remainder.
		if (model.getValue() > 5) {
			addImagePair();
		} 
		else {
			addCenteredImage();
		}
		
		return root;
	}
}
