/*
 * Relays every click on the view it is attached to into the owning layout's notifyOkClicked, which
 * calls that layout's listener.
 */
package com.lorvilor.komj.message;

import android.view.View;

class OkClickListener implements View.OnClickListener {

    final MessageLayout messageLayout;

    OkClickListener(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
    }

    @Override
    public void onClick(View v) {
        messageLayout.notifyOkClicked();
    }
}
