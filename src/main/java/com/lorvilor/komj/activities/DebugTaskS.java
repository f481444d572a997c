/*
 * Runnable that unlocks levels through the debug activity, then dismisses its progress dialog once
 * that call returns.
 */
package com.lorvilor.komj.activities;

class DebugTaskS implements Runnable {
    final DebugActivity activity;

    DebugTaskS(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    public void run() {
        activity.unlockLevels();
        activity.progressDialog.dismiss();
    }
}
