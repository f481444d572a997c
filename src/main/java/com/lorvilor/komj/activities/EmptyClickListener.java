/*
 * Click listener whose onClick has an empty body, so clicks on its view trigger no action.
 */
package com.lorvilor.komj.activities;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final PlayActivity activity;

    EmptyClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

}
