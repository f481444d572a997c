package com.lorvilor.komj.activities;

import android.view.View;

/**
 * Carries a character index and selection flag fixed at construction and passes them to
 * selectCharacter on each click.
 */
class NewPlayerClickListener implements View.OnClickListener {
    final NewPlayerActivity activity;
    final boolean selected;
    final int index;

    NewPlayerClickListener(NewPlayerActivity activity, boolean selected, int index) {
        this.activity = activity;
        this.selected = selected;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.selectCharacter(selected, index);
    }
}
