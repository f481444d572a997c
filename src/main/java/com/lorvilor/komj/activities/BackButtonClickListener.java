package com.lorvilor.komj.activities;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackButtonClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
