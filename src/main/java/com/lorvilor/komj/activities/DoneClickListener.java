package com.lorvilor.komj.activities;

import android.view.View;

class DoneClickListener implements View.OnClickListener {

    final NewPlayerActivity activity;

    DoneClickListener(NewPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addPlayer();
    }
}
