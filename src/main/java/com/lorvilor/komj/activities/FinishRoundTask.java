/*
 * Runnable that plays the round-end sound first and then ends the round on the play screen.
 */
package com.lorvilor.komj.activities;

import com.lorvilor.komj.sound.GameSounds;

class FinishRoundTask implements Runnable {
    final PlayActivity activity;

    FinishRoundTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameSounds.getInstance(activity).playRoundEndSound();
        activity.finishRound();
    }

}
