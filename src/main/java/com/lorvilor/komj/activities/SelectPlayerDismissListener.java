/*
 * Dialog button listener that holds the activity but takes no action when its button is clicked.
 */
package com.lorvilor.komj.activities;

import android.content.DialogInterface;

class SelectPlayerDismissListener implements DialogInterface.OnClickListener {
	
	final SelectPlayerActivity activity;
	
	SelectPlayerDismissListener(SelectPlayerActivity activity) {
	
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
	}
}
