package com.lorvilor.komj.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Disables Done while the name is empty, and lets the activity enable it otherwise.
 */
class NameTextWatcher implements TextWatcher {

    final NewPlayerActivity activity;

    NameTextWatcher(NewPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.disableDone();
        } else {
            activity.updateDoneButton();
        }
    }
}
