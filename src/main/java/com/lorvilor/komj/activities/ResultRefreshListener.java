/*
 * When a dismissable message closes, brings the result popup back up on the result activity.
 */
package com.lorvilor.komj.activities;

import com.lorvilor.komj.message.Dismissable;

class ResultRefreshListener implements Dismissable {
    final ResultActivity activity;

    ResultRefreshListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.showResultPopup();
    }
}
