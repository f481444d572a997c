/*
 * Forwards a click to onRepeatClicked of the bar's listener, which is read anew at each click.
 */
package com.lorvilor.komj.view;

import android.view.View;

class RepeatClickListener implements View.OnClickListener {

	final BottomMenuBar bar;

	RepeatClickListener(BottomMenuBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.listener.onRepeatClicked();
	}
}
