package com.lorvilor.komj.activities;

/**
 * Shows the round's stars on the result layout (the STARS extra).
 */
class ResultRefresher implements Runnable {

    final ResultActivity activity;

    ResultRefresher(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultLayoutManager.showStars(activity.stars);
    }
}
