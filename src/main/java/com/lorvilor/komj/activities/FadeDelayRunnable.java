package com.lorvilor.komj.activities;

class FadeDelayRunnable implements Runnable {
    final LoadActivity activity;

    FadeDelayRunnable(LoadActivity loadActivity) {
        activity = loadActivity;
    }

    public void run() {
        activity.openTitleScreen();
    }
}
