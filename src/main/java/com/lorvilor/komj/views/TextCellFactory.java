/*
 * Renders a Captioned model as a centred TextView in the app typeface. For a TextOrResource the
 * text is either a string resource or a literal; any other model supplies its own text. The font
 * size is then shrunk in 10% steps until the text fits the full cell width, unlike
 * FittedTextFactory, which fits 90% of the width.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.TextOrResource;

public class TextCellFactory implements ModelRenderer {

	private Context context;

	private TextView textView;

	public TextCellFactory(Context context) {
		this.context = context;
	}

	/**
	 * A resource id is looked up through the context's resources when isResource is true;
	 * otherwise the literal is returned as given.
	 */
	private String resolveText(TextView textView, TextOrResource textOrResource) {		
		if (textOrResource.isResource()) {			
			return context.getResources().getString(textOrResource.getResId());			
		} else {
			return textOrResource.getLiteral();			
		}
	}
	
	@Override
	public View render(Captioned model, Environment palette, int width, int height, float size) {
		
		// A new TextView is made on every render; the field keeps only the latest one.
		textView = new TextView(context);
		textView.setTypeface(FontManager.getInstance().getTypeface(context));
		
		String text;
		
		if (model instanceof TextOrResource) {
			text = resolveText(textView, (TextOrResource)model);
		} else {
			text = model.text(context);
		}
		
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);

		Typeface typeface = FontManager.getInstance().getTypeface(context);
		TextMeasurer measurer = new TextMeasurer();
		// Keeps size when the text already fits; otherwise shrinkToFit reduces it, so the text
		// never grows beyond the requested size.
		float textSize = (measurer.fitsWidth(text, typeface, size, width)) ?
				size : measurer.shrinkToFit(text, typeface, size, width);
		
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		return textView;
	}

}
