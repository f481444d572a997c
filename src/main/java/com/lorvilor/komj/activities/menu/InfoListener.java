/*
 * Callback with one method for each tappable row: rate and about.
 */
package com.lorvilor.komj.activities.menu;

/**
 * Told when a row of InfoMenu is tapped.
 */
public interface InfoListener {

    void onRateClicked();

    void onAboutClicked();
}
