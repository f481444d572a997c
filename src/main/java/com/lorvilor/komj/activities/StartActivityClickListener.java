/*
 * Any click finishes the start screen and then opens SelectBookActivity through the activity's
 * openActivity.
 */
package com.lorvilor.komj.activities;

import android.view.View;

class StartActivityClickListener implements View.OnClickListener {

	final StartActivity activity;

	StartActivityClickListener(StartActivity startActivity) {

		this.activity = startActivity;
	}

	@Override
	public void onClick(View arg0) {

		activity.finish();
		activity.openActivity(SelectBookActivity.class);

	}
}
