/*
 * Builds a counting question view from a LegCount model. It places a row of leg images along the
 * bottom and seven curtain strips across the top, then lays a white label over the curtains. The
 * label gives the leg count and asks how many of the chosen animal there are. render stores the
 * model in a field before building, because createLegImage and buildLabel read that field.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.AnimalType;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.text.TemplateFormatter;
import com.lorvilor.komj.model.LegCount;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.view.ImageLoader;

public class CountingViewFactory implements ModelRenderer {

	private RelativeLayout layout;
	private Context context;
	private LegCount model;

	public CountingViewFactory(Context context) {
		this.context = context;
	}


	private String buildLabel() {
		String legText = TemplateFormatter.format(context.getResources().getString(R.string._NUM_LEGS), model.getCount());
		String spaceBetweenSentences = context.getResources().getString(R.string._SPACE_BETWEEN_SENTENCES);
		AnimalType activity = model.getAnimal();
		// Only these four animals set a question string. For any other animal questionRes stays
		// -1, which is not a resource id.
		int questionRes = -1;
		if ( activity == AnimalType.CAT ) {
			questionRes = R.string._HOW_MANY_CATS;			
		} else if ( activity == AnimalType.DOG ) {
			questionRes = R.string._HOW_MANY_DOGS;
		} else if ( activity == AnimalType.HUMAN ) {
			questionRes = R.string._HOW_MANY_PEOPLE;
		} else if ( activity == AnimalType.CHAFFINCH ) {
			questionRes = R.string._HOW_MANY_BIRDS;
		}
		
		legText += spaceBetweenSentences;
		legText += context.getResources().getString(questionRes);	
		return legText;
	}
	
	private void setModel(Captioned model) {
		this.model = (LegCount) model;
	}
	
	private ImageView createLegImage() {
		ImageView iv = ImageLoader.load(context, model.getAnimal().getLegRes());
		iv.setScaleType(ScaleType.FIT_XY);
		return iv;
	}
	
	@Override
	public View render(Captioned model, Environment palette, int width,
			int height, float scale) {

		layout = new RelativeLayout(context);
		// Must come before createLegImage and buildLabel, which read this.model.
		setModel(model);
		
		int legCount = this.model.getCount();
		int groundHeight = height / 6;
		// Legs keep a 58:112 aspect ratio, so a ground height of 100 gives a width of 51.
		int legWidth = groundHeight * 58 / 112;
 		int legHeight = groundHeight;
		int horizontalMargin = (int)(width * 0.05d);
		int initialLegMargin = horizontalMargin;
		// legCount must be at least 2, because the spacing divides by legCount - 1. Example with
		// width 600, legWidth 51, margin 30 and 4 legs: 489 / 3 = 163. That puts legs at 30, 193,
		// 356 and 519, so the last leg ends at 570, which is the right margin.
		int legSpacing = (width - legWidth - (horizontalMargin * 2)) / (legCount - 1);
		// Legs are raised by 90% of their height above the bottom edge.
		int bottomMargin = (int)(legHeight * 0.9d);
		for(int i = 0; i < legCount; i += 1) {
			ImageView iv = createLegImage();
			
			LayoutParams params = new LayoutParams(legWidth, legHeight);
			params.leftMargin = initialLegMargin;
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.bottomMargin = bottomMargin;
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layout.addView(iv, params);
			
			initialLegMargin += legSpacing;
		}
		
		int sectionCount = 7;
		int imageSectionWidth = width / sectionCount;

		int imageHeight = height - bottomMargin;
		// With height 600, bottomMargin 90 and legHeight 100, this is 510 - 54 = 456.
		int imageRippleHeight = (int)(imageHeight - legHeight * 0.54d);

		for(int i = 0; i < sectionCount; i += 1) {

			int imageSectionMargin = i * (imageSectionWidth);		
			// The last strip takes the rest of the width lost to integer division. With width 600
			// the strips are 85 wide and the last is 90.
			int realWidth = i == sectionCount - 1 ? width - imageSectionMargin : imageSectionWidth;
			 
			 ImageView imageRipple =  ImageLoader.load(this.context, R.drawable.curtain_2x);
			 imageRipple.setScaleType(ScaleType.FIT_XY);

			 LayoutParams rippleParams = new LayoutParams(realWidth, imageRippleHeight);	    	
			 rippleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			 rippleParams.leftMargin = imageSectionMargin;
			 rippleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			 layout.addView(imageRipple, rippleParams);
		}

		TextView label = new TextView(context);
		label.setText(buildLabel());
		label.setGravity(Gravity.CENTER);
		label.setTextColor(Color.WHITE);
		label.setTypeface(FontManager.getInstance().getTypeface(context));
		
		// The text size is 12% of the curtain height, about 54.7 px for 456.
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (imageRippleHeight * 0.12f));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(width * 0.8d), imageRippleHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(label, params);
		
		return layout;
	}
}
