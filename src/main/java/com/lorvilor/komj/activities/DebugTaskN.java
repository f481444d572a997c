/*
 * Runnable that triggers the debug activity's cheat routine, then dismisses its progress dialog
 * once that call returns.
 */
package com.lorvilor.komj.activities;

class DebugTaskN implements Runnable {
    final DebugActivity activity;

    DebugTaskN(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    public void run() {
        activity.runEnableCheats();
        activity.progressDialog.dismiss();
    }
}
