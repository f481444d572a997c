package com.lorvilor.komj.message;

import android.view.View;

/**
 * One instance per overlay, created in showOverlay with its presenter.
 */
class OverlayClickListener implements View.OnClickListener {

    final MessagePresenter presenter;

    OverlayClickListener(MessagePresenter p)
    {
        this.presenter = p;
    }

    // Intentionally empty: the overlay only swallows clicks.
    @Override
    public void onClick(View v) {

    }
}
