package com.lorvilor.komj.activities.menu;

/**
 * Told when the "new player" row is tapped.
 */
public interface NewPlayerListener {

    void onNewPlayerSelected();
}
