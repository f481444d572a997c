/*
 * Runnable that runs the debug activity's debug action, then dismisses its progress dialog once
 * that call returns.
 */
package com.lorvilor.komj.activities;

class DebugTaskR implements Runnable {
    final DebugActivity activity;

    DebugTaskR(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    public void run() {
        activity.runDebugAction();
        activity.progressDialog.dismiss();
    }
}
