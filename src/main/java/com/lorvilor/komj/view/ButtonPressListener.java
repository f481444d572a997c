package com.lorvilor.komj.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.lorvilor.komj.R;

/**
 * Press feedback for AutoSizeButton: the pressed background with black text while down, and the
 * normal background with white text on release or cancel.
 */
class ButtonPressListener implements View.OnTouchListener {
	
	final AutoSizeButton button;
	
	ButtonPressListener(AutoSizeButton button) {
		this.button = button;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Button view = (Button)v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.kom_fs_button_clicked);
			view.setTextColor(Color.BLACK);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.setBackgroundResource(R.drawable.kom_fs_button);
			view.setTextColor(Color.WHITE);			
		}
		else {
			// Returning false in every branch lets the button still handle the touch and fire its
			// click. Other actions leave the look as it is.
			return false;
		}
		
		return false;
	}

}
