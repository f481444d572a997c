/*
 * Runnable that resets game progress through the debug activity, then dismisses its progress
 * dialog once that returns.
 */
package com.lorvilor.komj.activities;

class DebugTaskP implements Runnable {
    final DebugActivity activity;

    DebugTaskP(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    public void run() {
        activity.resetGameProgress();
        activity.progressDialog.dismiss();
    }
}
