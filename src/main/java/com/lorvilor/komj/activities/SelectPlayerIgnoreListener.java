/*
 * Dialog button listener that keeps the activity reference and does nothing in onClick for any
 * button.
 */
package com.lorvilor.komj.activities;

import android.content.DialogInterface;

class SelectPlayerIgnoreListener implements DialogInterface.OnClickListener {
	
	final SelectPlayerActivity activity;
	
	SelectPlayerIgnoreListener(SelectPlayerActivity activity) {
	
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
	}
}
