/*
 * Runnable that grants coins through the debug activity, then dismisses its progress dialog once
 * that call returns.
 */
package com.lorvilor.komj.activities;

class DebugTaskQ implements Runnable {
    final DebugActivity activity;

    DebugTaskQ(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    public void run() {
        activity.grantCoins();
        activity.progressDialog.dismiss();
    }
}
