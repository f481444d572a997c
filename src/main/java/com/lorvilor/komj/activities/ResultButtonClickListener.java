/*
 * Handles the result screen's button: it finishes the activity, then starts what the outcome asks
 * for, replaying the level on REPEAT or TRY_AGAIN, or moving to the next chapter or level.
 */
package com.lorvilor.komj.activities;

import android.view.View;

import com.lorvilor.komj.graphics.Outcome;

class ResultButtonClickListener implements View.OnClickListener {

    final ResultActivity activity;

    ResultButtonClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        activity.finish();
        // Any other outcome only closes the screen.
        if ((activity.outcome == Outcome.REPEAT) || (activity.outcome == Outcome.TRY_AGAIN)) {
            activity.replayLevel();
        } else if (activity.outcome == Outcome.NEXT_BOOK) {
            activity.startNextChapter();
        } else if (activity.outcome == Outcome.NEXT) {
            activity.startNextLevel();
        }
    }
}
