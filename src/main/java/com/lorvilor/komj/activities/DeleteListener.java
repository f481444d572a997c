/*
 * Callback that a PlayerCardView invokes when its delete icon is clicked while the card is
 * selected.
 */
package com.lorvilor.komj.activities;

public interface DeleteListener {
    void onDelete();
}
