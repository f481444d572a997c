/*
 * Builder for a LinearLayout strip of square pattern images: set style, size and count, optionally
 * switch to vertical, then call build. Horizontal strips load the style's drawable directly, while
 * vertical ones go through ImageFactory with 90.0f as an extra argument.
 */
package com.lorvilor.komj.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class PatternRowBuilder {

	private PatternStyle style;
	
	private int count;
	
	private int size;
	
	private Context context;
	
	private boolean horizontal = true;
	
	
	private void addPattern(LinearLayout row) {
		View pattern;
		if (horizontal) {
			pattern = ImageLoader.load(context, style.getResId());
		}
		else {
			pattern = ImageFactory.create(context, style.getResId(), 90.0f);
		}
		row.addView(pattern,size,size);		
	}	
	
	public View build(Context context) {
		this.context = context;
		LinearLayout layout = new LinearLayout(context);
		if (horizontal) {
			layout.setOrientation(LinearLayout.HORIZONTAL);
		}
		else {
			layout.setOrientation(LinearLayout.VERTICAL);
		}
		// Adds two patterns per count, so count 3 yields six views; style must be set unless count
		// is zero.
		for (int i=0; i<count; i++) {	
			addPattern(layout);
			addPattern(layout);
		}
		return layout;
	}	
	
	public PatternRowBuilder setVertical() {
		this.horizontal = false;
		return this;
	}
	
	public PatternRowBuilder setSize(int size) {
		this.size = size;
		return this;
	}
	
	public PatternRowBuilder setStyle(PatternStyle style) {
		this.style = style;
		return this;
	}	
	
	public PatternRowBuilder setCount(int count) {
		this.count = count;
		return this;
	}		
	
	
}
