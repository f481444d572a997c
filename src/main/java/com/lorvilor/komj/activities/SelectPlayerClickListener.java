package com.lorvilor.komj.activities;

import android.view.View;

class SelectPlayerClickListener implements View.OnClickListener {
	
	final SelectPlayerActivity activity;
	
	SelectPlayerClickListener(SelectPlayerActivity activity) {
	
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		
		// Any click on the attached view calls the activity's toggleDeleteMode.
		activity.toggleDeleteMode();
		
	}		

}
