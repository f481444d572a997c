/*
 * Builds a button whose text starts at 6% of the screen width and shrinks when a label would be
 * wider than 55% of that width. A ButtonPressListener swaps the background and text colour on
 * touch. Labels must be set through setTextAndAdjustSize for the size check to run.
 */
package com.lorvilor.komj.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.views.TextMeasurer;

public class AutoSizeButton extends Button {

	private Environment screen;
	
	public AutoSizeButton(Context context, Environment screen) {
		super(context);
		this.screen = screen;
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.getWidth()*0.06f);
		this.setTypeface(FontManager.getInstance().getTypeface(getContext()));
		this.setGravity(Gravity.CENTER);
		this.setBackgroundResource(R.drawable.kom_fs_button);
		this.setTextColor(Color.WHITE);
        this.setOnTouchListener(new ButtonPressListener(this));		
	}
	
	/**
	 * Returns the current size when the string fits, otherwise the measurer's shrunk size; with a
	 * 1000px-wide screen the limit is 550px. The check starts from the current size, so after one
	 * shrink a later, shorter label keeps the smaller size.
	 */
	private float measureTextSize(String text) {
		TextMeasurer measurer = new TextMeasurer();
		float textSize = this.getTextSize();
		int maxWidth = (int)(screen.getWidth()*0.55);
		if (!measurer.fitsWidth(text, FontManager.getInstance().getTypeface(getContext()), textSize, maxWidth)) {
			return measurer.shrinkToFit(text,FontManager.getInstance().getTypeface(getContext()),textSize,maxWidth);
		}
		return textSize;
	}
	
	public void setTextAndAdjustSize(int resourceId) {
		float size = measureTextSize(this.getContext().getResources().getString(resourceId));
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
		this.setText(resourceId);
	}
	
}
