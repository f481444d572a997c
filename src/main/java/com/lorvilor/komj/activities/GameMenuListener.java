package com.lorvilor.komj.activities;

/**
 * The pause menu's three buttons.
 */
public interface GameMenuListener {
    /** Quit: back to the chapter list. */
    void onExitToChapters();

    /** Restart: the same level from the start. */
    void onRetry();

    /** Cancel: close the menu and go on. */
    void onResumeRequested();
}
