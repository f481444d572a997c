/*
 * Runnable that fetches a role description from the debug activity, dismisses its progress dialog,
 * then shows that text in a dialog.
 */
package com.lorvilor.komj.activities;

class DebugOutputTask implements Runnable {
    final DebugActivity activity;

    DebugOutputTask(DebugActivity debugActivity) {
        activity = debugActivity;
    }

    public void run() {
        String roleString = activity.describeCurrentRole();
        activity.progressDialog.dismiss();
        activity.showDialog(roleString);
    }
}
