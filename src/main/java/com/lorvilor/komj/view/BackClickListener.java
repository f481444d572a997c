/*
 * Forwards a click to onBackClicked of the bar's listener, which is read anew at each click.
 */
package com.lorvilor.komj.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final BottomMenuBar bar;

	BackClickListener(BottomMenuBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.listener.onBackClicked();
	}
}
