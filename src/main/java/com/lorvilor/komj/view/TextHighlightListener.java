package com.lorvilor.komj.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch feedback for StyledTextView: the text shows the highlight colour while pressed and goes
 * back to the normal colour on release or cancel.
 */
class TextHighlightListener implements View.OnTouchListener {
	
	final StyledTextView owner;
	
	TextHighlightListener(StyledTextView owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		TextView view = (TextView)v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setTextColor(ColorPalette.getHighlightColor());
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setTextColor(ColorPalette.getTextColor());
		}
		else {
			// Returning false in every branch leaves the event to the view's own handling, so
			// clicks still fire.
			return false;
		}
		
		return false;
	}

}
