/*
 * Creates a centred TextView for a Labelled model, with the font size shrunk if needed so the text
 * fits 90% of the cell width. createView records the requested size and resolves the text and the
 * FontManager typeface. fitText stores the fitted size, which getScale reports afterwards, so
 * getScale only reflects a view once createView has run.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.model.Labelled;

public class FittedTextFactory implements OptionViewFactory {

	private Context context;

	private TextView textView;
	private float fittedSize;
	private float textSize;
	
	public FittedTextFactory(Context context) {
		this.context = context;
	}

	/**
	 * Keeps textSize when the text already fits; otherwise TextMeasurer lowers it in 10% steps
	 * until it does.
	 */
	private void fitText(String text, Typeface typeface, int width) {
		TextMeasurer measurer = new TextMeasurer();

		float newSize = (measurer.fitsWidth(text, typeface, textSize, width)) ?
				textSize : measurer.shrinkToFit(text, typeface, textSize, width);
		
		this.fittedSize = newSize;
	}

	@Override
	public float getScale() {
		return fittedSize;
	}
	
	@Override
	public View createView(Labelled model, int width, int height, float size) {
		
		this.textSize = size;
		String text = model.text(context);
		Typeface typeface = FontManager.getInstance().getTypeface(context);
		fitText(text, typeface, (int)(width * 0.9));
		
		textView = new TextView(context);
		
		textView.setTypeface(typeface);
		textView.setText(text);
		// Pixel unit, because the fitted size comes from Paint measurements in pixels.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedSize);
		textView.setGravity(Gravity.CENTER);
		
		return textView;
	}
	
}
