package com.lorvilor.komj.activities;

class SplashDelayRunnable implements Runnable {
    final LoadActivity activity;

    SplashDelayRunnable(LoadActivity loadActivity) {
        activity = loadActivity;
    }

    public void run() {
        activity.fadeOutSplash();
    }
}
