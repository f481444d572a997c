/*
 * Builds an option showing a number in the app font beside a small picture, both vertically
 * centred. The text is right-aligned with a right margin of 52% of the width, and the picture is
 * left-aligned with a left margin of 52% of the width. So the text ends at 48% of the width and
 * the picture begins at 52%, leaving a gap of 4% around the middle.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.NumberPictureQuestion;
import com.lorvilor.komj.view.ImageLoader;

public class NumberPictureViewFactory implements OptionViewFactory {

	private Context context;
	private float scale;

	public NumberPictureViewFactory(Context context) {
		this.context = context;
	}

	@Override
	public float getScale() {
		return scale;
	}

	@Override
	public View createView(Labelled data, int width, int height, float scale) {
		this.scale = scale;
		
		NumberPictureQuestion model = (NumberPictureQuestion) data;
		
		RelativeLayout root = new RelativeLayout(context);
		
		TextView text = new TextView(context);
		text.setTypeface(FontManager.getInstance().getTypeface(context));
		text.setText(Long.toString(model.getNumber()));
		// Scale is applied directly as the text size in pixels.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
		text.setGravity(Gravity.CENTER);
		
		// Width 500 gives 260, so the text ends at x = 240 and the picture starts at x = 260.
		int textWidth = (int)(width * 0.52);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.rightMargin = textWidth;
		
		root.addView(text, params);

		ImageView picture = ImageLoader.load(context, model.getPicture().getIconRes());
		picture.setScaleType(ImageView.ScaleType.FIT_XY);
		picture.setAdjustViewBounds(true);
		
		// The picture is a square of 40% of the option height.
		int pictureSize = (int)(height * 0.4);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(pictureSize, pictureSize);
		imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
		imageParams.leftMargin = textWidth;

		root.addView(picture, imageParams);
		
		return root;
	}

}
