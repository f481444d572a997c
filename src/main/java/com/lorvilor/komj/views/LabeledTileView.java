/*
 * Builds a tile from up to three stacked children of the same width: a background image tinted
 * with the given colour, a frame image above it, and a text label when one is given.
 * RelativeLayout draws later children on top, so the order of the constructor calls sets the
 * stacking.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.view.ImageLoader;

public class LabeledTileView extends RelativeLayout {

	private int tileWidth;
	private int tileHeight;
	private String label;

	public LabeledTileView(Context context, int width, int height, int color,
			String label) {
		super(context);

		this.tileWidth = width;
		this.tileHeight = height;
		this.label = label;

		addBackground(color, label);
		addFrame(label);

		if (label != null) {
			addLabel();
		}
	}

	private void addLabel() {

		TextView textView = new TextView(getContext());
		textView.setText(label);

		// The text is 40% of the tile height in pixels, so a 100 px tile gets 40 px text in a 70
		// px box held to the bottom edge.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tileHeight * 0.4f);
		textView.setTypeface(FontManager.getInstance().getTypeface(getContext()));
		
		textView.setGravity(Gravity.CENTER);

		LayoutParams layoutParams = new LayoutParams(tileWidth,
				(int) (0.7 * tileHeight));

		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		addView(textView, layoutParams);
	}

	private void addBackground(int color, String label) {

		ImageView image = ImageLoader.load(getContext(),
				R.drawable.weight_color_2x);

		ImageTint.applyTintSrcAtop(image, color);
		addImage(image);
	}

	private void addImage(ImageView view) {

		// FIT_XY stretches each image over the full tile without keeping its aspect ratio.
		view.setScaleType(ScaleType.FIT_XY);

		LayoutParams layoutParams = new LayoutParams(tileWidth, tileHeight);

		addView(view, layoutParams);
	}

	private void addFrame(String label) {

		int background = R.drawable.weight_2x;

		// When there is no label, a different frame drawable is used.
		if (label == null) {
			background = R.drawable.weight_nolabel_2x;
		}

		ImageView image = ImageLoader.load(getContext(), background);
		addImage(image);

	}

}
