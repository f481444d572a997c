/*
 * Measures text with a Paint and derives font sizes that fit a width. fitsWidth compares the tight
 * bounding-box width of the text against a limit. shrinkToFit lowers the size in 10% steps until
 * fitsWidth holds, and fitTextToWidth applies that to a TextView in pixel units. maxLineWidth
 * reports the widest newline-separated line.
 */
package com.lorvilor.komj.views;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class TextMeasurer {
	
	public Rect measureText(String text, Typeface typeface, float textSize) {
        Paint p = new Paint();
        Rect bounds = new Rect();
        p.setTextSize(textSize);
        p.setTypeface(typeface);
        // getTextBounds gives the ink bounds of the whole string measured as one run.
        p.getTextBounds(text, 0, text.length(), bounds);		
        return bounds;
	}
	
	public List splitLines(String text) {
		// StringTokenizer skips empty tokens, so blank lines are dropped: "a\n\nb" yields two
		// lines.
		StringTokenizer tokens = new StringTokenizer(text, "\n");
		List lines = new ArrayList();
		while (tokens.hasMoreTokens()) {
			lines.add(tokens.nextToken());
		}
		return lines;
	}
	
	public void fitTextToWidth(TextView textView, int width) {
		String text = textView.getText().toString();
		Typeface typeface = textView.getTypeface();
		float textSize = textView.getTextSize();
		
		if(fitsWidth(text, typeface, textSize, width)) {
			return;
		}
		
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, shrinkToFit(text, typeface, textSize, width));
	}

	public boolean fitsWidth(String text, Typeface typeface, float textSize, int width) {
		Rect bounds = measureText(text, typeface, textSize);		
		// Strict comparison: text exactly as wide as the limit counts as not fitting.
		return bounds.width() < width;
	}
	
	public float shrinkToFit(String text, Typeface typeface, float textSize, int width) {
		float tempSize = textSize;
		while (!fitsWidth(text, typeface, tempSize, width)) {
			// Sizes fall geometrically, for example 20, 18, 16.2, until the text fits.
			tempSize *= 0.9f;
		}
		return tempSize;
	}
	
	public int maxLineWidth(String text, Typeface typeface, float textSize) {
		List lines = splitLines(text);
		
		// Empty text yields no lines and therefore a width of 0.
		int maxWidth = 0;
		for(Object element : lines) {
			String line =  (String)element;
			Rect bounds = measureText(line, typeface, textSize);
			if (bounds.width() > maxWidth) {
				maxWidth = bounds.width();
			}
		}
		
		return maxWidth;
	}

}
