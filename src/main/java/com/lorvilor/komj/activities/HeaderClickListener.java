package com.lorvilor.komj.activities;

import android.view.View;

/**
 * Takes the taps on the header, so they do not reach the content scrolled under it.
 */
class HeaderClickListener implements View.OnClickListener {

    final BaseTitledActivity activity;

    HeaderClickListener(BaseTitledActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
