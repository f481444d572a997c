/*
 * Fills the result score bar from empty to full over 1.5 seconds by reposting itself every 47 ms.
 * It then schedules ResultContinueTask 500 ms later, unless the activity is finishing.
 */
package com.lorvilor.komj.activities;

class ResultProgressTicker implements Runnable {

    final ResultActivity activity;

    ResultProgressTicker(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long elapsed = System.currentTimeMillis() - activity.startTime;

        if (elapsed > 1500L) {
            ResultActivity.applyScoreBar(activity, 1.0f);
            if (!activity.isFinishing()) {
                activity.handler2.postDelayed(new ResultContinueTask(this), 500L);
            }
        } else {
            // For example, 750 ms elapsed gives a progress of 0.5.
            float progress = elapsed / 1500.0f;
            ResultActivity.applyScoreBar(activity, progress);
            activity.handler.postDelayed(this, 47L);
        }
    }
}
