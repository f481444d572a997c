/*
 * Runnable that resets and unlocks through the debug activity, then dismisses its progress dialog
 * once that call returns.
 */
package com.lorvilor.komj.activities;

class DebugTaskT implements Runnable {
    final DebugActivity activity;

    DebugTaskT(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    public void run() {
        activity.resetAndUnlock();
        activity.progressDialog.dismiss();
    }
}
