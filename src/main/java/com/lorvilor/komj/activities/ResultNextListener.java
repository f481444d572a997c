/*
 * When a dismissable message closes, moves the result screen on to showing the medal if one was
 * earned.
 */
package com.lorvilor.komj.activities;

import com.lorvilor.komj.message.Dismissable;

class ResultNextListener implements Dismissable {
    final ResultActivity activity;

    ResultNextListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.showMedalIfEarned();
    }
}
