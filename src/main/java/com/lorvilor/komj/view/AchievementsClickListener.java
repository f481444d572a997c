/*
 * Forwards a click to onAchievementsClicked of the bar's listener, which is read anew at each
 * click.
 */
package com.lorvilor.komj.view;

import android.view.View;

class AchievementsClickListener implements View.OnClickListener {

	final BottomMenuBar bar;

	AchievementsClickListener(BottomMenuBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.listener.onAchievementsClicked();
	}
}
