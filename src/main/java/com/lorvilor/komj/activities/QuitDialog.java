/*
 * Builds, but does not show, a dialog asking whether to quit. The positive button runs a
 * FinishClickListener for the given activity, and the negative button, with no listener, just
 * dismisses the dialog.
 */
package com.lorvilor.komj.activities;

import android.app.Activity;
import android.app.AlertDialog;

import com.lorvilor.komj.R;

public class QuitDialog {

    public static AlertDialog createQuitDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(R.string._REALLY_QUIT_QUIT, new FinishClickListener(activity));
        builder.setNegativeButton(R.string._NO, null);
        builder.setMessage(R.string._REALLY_QUIT);
        return builder.create();
    }
}
