/*
 * Forwards a click to onSettingsClicked of the bar's listener, which is read anew at each click.
 */
package com.lorvilor.komj.view;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {

	final BottomMenuBar bar;

	SettingsClickListener(BottomMenuBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.listener.onSettingsClicked();
	}
}
