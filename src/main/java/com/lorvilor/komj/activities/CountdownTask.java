package com.lorvilor.komj.activities;

import com.lorvilor.komj.sound.GameSounds;

class CountdownTask implements Runnable {
    final PlayActivity activity;

    CountdownTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each run shows countdown and decrements it, so from 3 it shows 3, 2, 1 a second apart
        // and the fourth run starts the round. The sound plays only on the run that sees 3.
        if (activity.countdown == 3) {
            GameSounds.getInstance(activity).playCountdownSound();
        }

        if (activity.countdown > 0) {
            activity.centerText.setText(Integer.toString(activity.countdown));
            activity.centerText.startAnimation(activity.createFadeScaleAnimation());
            activity.handler.postDelayed(this, 1000);
            activity.countdown--;
        } else {
            activity.showNextQuestion();
            activity.recordStartTime();

            // Game music does not start if the app was sent to the background.
            if (!activity.wasPausedInBackground()) {
                GameSounds.getInstance(activity).startGameMusic();
            }
            activity.header.select();
        }
    }

}
