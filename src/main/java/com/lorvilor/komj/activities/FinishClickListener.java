/*
 * Dialog button handler that closes the given activity whenever any dialog button is clicked,
 * whichever one it was.
 */
package com.lorvilor.komj.activities;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }
}
