package com.lorvilor.komj.activities;

class TitleActivityRunner implements Runnable {
    final TitleActivity activity;

    TitleActivityRunner(TitleActivity titleActivity) {
        activity = titleActivity;
    }

    /**
     * Only triggers isLocaleChanged; its return value is discarded.
     */
    public void run() {
        activity.isLocaleChanged();
    }
}
