/*
 * Lets the keyboard's Done action add the player, but only while the done button is enabled; any
 * other case returns false so that the default editor handling proceeds.
 */
package com.lorvilor.komj.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener {

    final NewPlayerActivity activity;

    EditorActionHandler(NewPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && activity.doneButton.isEnabled()) {
            activity.addPlayer();
            return true;
        }
        return false;
    }
}
