/*
 * Declares one completion callback for each kind of one-shot tune: win, fail and level-up.
 */
package com.lorvilor.komj.sound;

/**
 * Told by MusicPlayer when a one-shot tune has played to its end.
 */
public interface PlaybackListener {

    void onWinFinished();

    void onFailFinished();

    void onLevelUpFinished();
}
