package com.lorvilor.komj.activities;

import android.view.View;

/**
 * Carries a character column and male flag fixed at construction and passes them to
 * selectCharacter on each click.
 */
class NewPlayerClickListener implements View.OnClickListener {
    final NewPlayerActivity activity;
    final boolean male;
    final int column;

    NewPlayerClickListener(NewPlayerActivity activity, boolean male, int column) {
        this.activity = activity;
        this.male = male;
        this.column = column;
    }

    @Override
    public void onClick(View v) {
        activity.selectCharacter(male, column);
    }
}
