package com.lorvilor.komj.activities;

import android.content.DialogInterface;

import com.lorvilor.komj.db.Player;

class SelectPlayerConfirmListener implements DialogInterface.OnClickListener {
	
	final SelectPlayerActivity activity;
	final Player player;
	
	SelectPlayerConfirmListener(SelectPlayerActivity activity, Player player) {
	
		this.activity = activity;
		this.player = player;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
		// Deletes the player, then restarts SelectPlayerActivity with the same intent, so the list
		// is rebuilt without it and FROM_RESULT is kept.
		activity.deletePlayer(player);
		
		activity.finish();
		activity.startWithFade(activity.getIntent());

	}
}
