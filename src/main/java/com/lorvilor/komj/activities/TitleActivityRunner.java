/*
 * Runnable that tells the title activity to open its next screen when run.
 */
package com.lorvilor.komj.activities;

class TitleActivityRunner implements Runnable {
    final TitleActivity activity;

    TitleActivityRunner(TitleActivity titleActivity) {
        activity = titleActivity;
    }

    public void run() {
        activity.openNextScreen();
    }
}
