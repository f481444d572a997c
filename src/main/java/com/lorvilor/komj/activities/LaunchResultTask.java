/*
 * Runnable that opens the result screen with the round's hearts, remaining time and level id as
 * extras, passing the Environment along with a fade transition. It then finishes the play screen,
 * so back from the results does not return to it.
 */
package com.lorvilor.komj.activities;

import android.content.Intent;

import com.lorvilor.komj.graphics.Extras;

class LaunchResultTask implements Runnable {
    final PlayActivity activity;

    LaunchResultTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent resultIntent = new Intent(activity, ResultActivity.class);
        resultIntent.putExtra(Extras.HEARTS, activity.hearts);
        resultIntent.putExtra(Extras.REMAINING_TIME, activity.remainingTime);
        resultIntent.putExtra(Extras.LEVEL, activity.currentLevel.getLevelId());
        activity.startWithFade(resultIntent);
        activity.finish();
    }
}
