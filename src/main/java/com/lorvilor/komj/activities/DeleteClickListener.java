/*
 * Passes a click on a card's delete icon on to the card's DeleteListener, but only while the card
 * is selected.
 */
package com.lorvilor.komj.activities;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final PlayerCardView card;

    DeleteClickListener(PlayerCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        if (card.selected) {
            card.listener.onDelete();
        }
    }
}
