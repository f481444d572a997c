/*
 * Base class for renderers that put a text row into a RelativeLayout. Each protected helper makes
 * a centred TextView with the FontManager typeface and a font size of 67% of the given size.
 * addSizedResourceText and addScaledLabel record the row height they used, and addResourceText
 * does so through addSizedResourceText. Subclasses read that height back through getRowHeight to
 * place content below the row, so it reflects the current layout only after one of those helpers
 * has run. addLabel and addIdentifiedResourceText give their view the id returned by getTextViewId
 * for use in RelativeLayout rules.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;

public abstract class TextRowFactory implements ModelRenderer {

	private Context context;
	/**
	 * Shared across calls: the last recording helper sets it, and it is 0 until one runs.
	 */
	private int rowHeight;

	public TextRowFactory(Context context) {
		this.context = context;
	}
	
	/**
	 * A size of 30 becomes 20.1.
	 */
	private float scaleTextSize(float size) {
		return (float)(size * 0.67);
	}

	private void fitText(TextView textView, int width) {
		TextMeasurer measurer = new TextMeasurer();
		// Fits to 99% of the width; fitTextToWidth only shrinks the font, never enlarges it.
		measurer.fitTextToWidth(textView, (int)(width * 0.99f));
	}

	protected Context getContext() {
		return context;
	}
	
	protected void addResourceText(RelativeLayout layout, int stringId, int width, int height, float size) {
		// The row takes a quarter of the height: 200 gives a 50-pixel row.
		addSizedResourceText(layout, stringId, width, height, size, (int)(height * 0.25));
    }
	
	protected void addSizedResourceText(RelativeLayout layout, int stringId, int width, int height, float size, int rowHeight) {
		
		this.rowHeight = rowHeight;
		
		TextView textView = new TextView(context);
		textView.setText(stringId);
		textView.setTypeface(FontManager.getInstance().getTypeface(context));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize(size));
        textView.setGravity(Gravity.CENTER);
		fitText(textView, width);
		
		RelativeLayout.LayoutParams layoutParams;
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				this.rowHeight);
		layout.addView(textView, layoutParams);
	}

	protected void addLabel(RelativeLayout layout, int stringId, int width, int height, float size) {
		// Resolves the string resource and delegates to the String overload.
		addLabel(layout, context.getString(stringId), width, height, size);
	}

	/**
	 * The height wraps the content and no width fitting is done, unlike addResourceText.
	 */
	protected void addLabel(RelativeLayout layout, String label, int width, int height, float size) {
		
		TextView textView = new TextView(context);
		textView.setId(R.id.text_view_identifier);
		textView.setText(label);
		textView.setTypeface(FontManager.getInstance().getTypeface(context));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize(size));
        textView.setGravity(Gravity.CENTER);
		layout.addView(
				textView, 
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, 
						RelativeLayout.LayoutParams.WRAP_CONTENT));
	}
	
	protected void addScaledLabel(RelativeLayout layout, String label, int width, int height, float size, int rowHeight, int slots) {

		this.rowHeight = rowHeight;
		
		TextView textView = new TextView(context);
		textView.setText(label);
		textView.setTypeface(FontManager.getInstance().getTypeface(context));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize(size));
        textView.setGravity(Gravity.CENTER);
        
        int targetWidth;
        // The target width spans all slots: 95% of width*slots for several slots, 90% for one.
        // Width 100 with 3 slots gives 285.
        if (slots > 1) {
        	targetWidth = (int)(width*slots*0.95);
        } else {
        	targetWidth = (int)(width*slots*0.9);
        }
		fitText(textView, targetWidth);
		
		// The view's size starts at 67% of size, so for positive sizes this branch is taken and
		// the row shrinks in proportion. With rowHeight 60 and size 30 and no further shrinking,
		// the text is 20.1 and the row becomes 60*20.1/30 = 40.
		if (textView.getTextSize() < size) {
			this.rowHeight = (int)(this.rowHeight * textView.getTextSize() / size);
		}
		
		RelativeLayout.LayoutParams layoutParams;
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				this.rowHeight);
		layout.addView(textView, layoutParams);
	}

	protected int getTextViewId() {
		return R.id.text_view_identifier;
	}
	
	protected void addIdentifiedResourceText(RelativeLayout layout, int stringId, int width, int height, float size) {
		// Neither fits the text to a width nor updates rowHeight.
		TextView textView = new TextView(context);
		textView.setId(R.id.text_view_identifier);
		textView.setText(stringId);
		textView.setTypeface(FontManager.getInstance().getTypeface(context));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize(size));
        textView.setGravity(Gravity.CENTER);
		
		RelativeLayout.LayoutParams layoutParams;
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(textView, layoutParams);
	}

	protected int getRowHeight() {
		return rowHeight;
	}
}
