/*
 * Runnable that shows a fixed message as a short toast on the debug activity. The message is
 * captured when the task is constructed.
 */
package com.lorvilor.komj.activities;

import android.widget.Toast;

class DebugToastTask implements Runnable {
    final DebugActivity activity;
    final String message;

    DebugToastTask(DebugActivity debugActivity, String str) {
        activity = debugActivity;
        message = str;
    }

    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
