/*
 * Forwards a click to onPlayerSelectClicked of the bar's listener, which is read anew at each
 * click.
 */
package com.lorvilor.komj.view;

import android.view.View;

class ChangeUserClickListener implements View.OnClickListener {

	final BottomMenuBar bar;

	ChangeUserClickListener(BottomMenuBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.listener.onPlayerSelectClicked();
	}
}
