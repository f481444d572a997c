/*
 * Turns the first press on one option view into a right or wrong verdict. The owning OptionsLayout
 * does the check and the reaction, and it rebuilds the option's layout params from the stored
 * index.
 */
package com.lorvilor.komj.activities;

import android.view.MotionEvent;
import android.view.View;

import com.lorvilor.komj.R;

class OptionTouchListener implements View.OnTouchListener {
    private int optionIndex;
    final OptionsLayout owner;

    public OptionTouchListener(OptionsLayout caller, int optionIndex) {
        owner = caller;
        this.optionIndex = optionIndex;
    }

    @Override
    public boolean onTouch(View button, MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
            // Removing the listener first means each option reacts to at most one press, even if
            // the owner ignores the verdict.
            button.setOnTouchListener(null);
            View optionView = button.findViewById(R.id.option_identifier);
            if (owner.isCorrect(optionView)) {
                owner.handleCorrect(optionView, owner.optionParams(optionIndex));
            } else {
                owner.handleWrong(optionView, owner.optionParams(optionIndex));
            }
            return true;
        }
        return false;
    }
}
