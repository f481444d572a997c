/*
 * Declares the five BottomMenuBar button callbacks; each of the bar's click listener classes
 * forwards a click to exactly one of them.
 */
package com.lorvilor.komj.view;

/**
 * The callbacks of BottomMenuBar's buttons, in bar order: back, repeat, settings, achievements
 * and change user. A screen leaves the callbacks of the buttons it does not show empty.
 */
public interface MenuListener {

    void onBackClicked();

    void onRepeatClicked();

    void onSettingsClicked();

    void onAchievementsClicked();

    void onPlayerSelectClicked();
}
