/*
 * Produces a stacked fraction view from the fraction layout: numerator text, a horizontal bar
 * image and denominator text. Callers chain the setters, each of which returns the builder, and
 * then call build. build sizes the bar from the text size and applies the same pixel size and
 * typeface to both texts. The fields persist between calls, so one builder can produce several
 * views that share settings.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;

/**
 * Builder for a fraction view. Set the fields first; build() reads them at call time and inflates
 * a new view on every call.
 */
public class FractionViewBuilder {

	private Context context;
	private Typeface typeface;
	/**
	 * This is the pixel size for both texts and also sets the bar thickness; left at 0 it still
	 * gives a 1 px bar.
	 */
	private float textSize;
	private String numerator;
	private String denominator;

	public FractionViewBuilder(Context context) {
		this.context = context;
	}
	
	private void applyText(TextView view, float textSize) {
		// Size unit is pixels
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		view.setTypeface(typeface);
	}
	
	public View build() {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout XML's root layout params are not applied, so the caller
		// must supply its own.
		View fraction = inflater.inflate(R.layout.fraction, null);
		
		ImageView line = (ImageView)fraction.findViewById(R.id.line);
		
		// The bar is one fifteenth of the text size, truncated, so 60px gives 4px. Any size under
		// 15px truncates to 0 and is raised to 1 so the bar stays visible.
		int lineSize = (int)(textSize / 15);
		
		if (lineSize == 0) {
			lineSize = 1;
		}
		
		// Replacing the bar's params discards whatever size the layout file gave it, so the XML
		// height has no effect.
		line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineSize));
		// FIT_XY stretches the bar image to fill its thin box without keeping the image's aspect
		// ratio.
		line.setScaleType(ImageView.ScaleType.FIT_XY);

		TextView top = (TextView) fraction.findViewById(R.id.nominator);
		TextView bottom = (TextView) fraction.findViewById(R.id.denominator);
		
		// Whatever strings were last set, including null, are passed straight to the TextViews.
		top.setText(numerator);
		bottom.setText(denominator);
		
		applyText(top, textSize);
		applyText(bottom, textSize);
		
		return fraction;
	}

	public FractionViewBuilder setTextSize(float textSize) {
		this.textSize = textSize;
		return this;
	}
	
	public FractionViewBuilder setTypeface(Typeface typeface) {
		this.typeface = typeface;
		return this;
	}

	public FractionViewBuilder setNumerator(String numerator) {
		this.numerator = numerator;
		return this;
	}

	public FractionViewBuilder setDenominator(String denominator) {
		this.denominator = denominator;
		return this;
	}	
}
