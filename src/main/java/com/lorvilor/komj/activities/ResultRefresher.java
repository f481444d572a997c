package com.lorvilor.komj.activities;

/**
 * Redraws the result layout for the activity's current chapter.
 */
class ResultRefresher implements Runnable {

    final ResultActivity activity;

    ResultRefresher(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultLayoutManager.refresh(activity.chapterId);
    }
}
