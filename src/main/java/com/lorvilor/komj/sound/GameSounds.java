/*
 * Maps game events to MusicPlayer calls through one shared instance. Construction registers this
 * object as the player's listener, so MusicPlayer calls back here when the win or fail tune ends.
 * gameMusicPlaying records whether the game loop should be running, so resumeMusic restarts it
 * only after startGameMusic and before any stop.
 */
package com.lorvilor.komj.sound;

import android.content.Context;

/**
 * What the screens play, over MusicPlayer: the menu loop, the game loop and the tunes between
 * them. The menu loop comes back once the win or fail tune has ended.
 */
public class GameSounds implements PlaybackListener {

    private static GameSounds instance;
    private final MusicPlayer music;
    private boolean gameMusicPlaying;

    private GameSounds(Context context) {
        music = MusicPlayer.getInstance(context);
        music.setListener(this);
    }

    public static GameSounds getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the single instance holds no screen's context;
            // later calls ignore their argument.
            instance = new GameSounds(context.getApplicationContext());
        }
        return instance;
    }

    public void playTitleSound() {
        music.playMainMusic();
    }

    public void playCountdownSound() {
        // The menu loop is paused, not stopped, before the countdown tune.
        music.pauseMainMusic();
        music.playSong1();
    }

    public void startGameMusic() {
        gameMusicPlaying = true;
        music.playSecondMusic();
    }

    public void playResultMusic() {
        stopGameMusic();
        music.playWin();
    }

    public void playRoundEndSound() {
        stopGameMusic();
        music.playFail();
    }

    public void playMessageSound() {
        music.playLevelUp();
    }

    /**
     * Halts the game loop where it is; the next startGameMusic goes on from there.
     */
    public void stopMusic() {
        gameMusicPlaying = false;
        music.pauseSecondMusic();
    }

    /**
     * Frees the game loop and brings back the menu loop.
     */
    public void releaseMusic() {
        stopGameMusic();
        music.playMainMusic();
    }

    /**
     * The menu loop pauses with the effects, so that it comes back only if it was playing.
     */
    public void pauseMusic() {
        // gameMusicPlaying is left as it is, so a later resumeMusic restarts the game loop only if
        // it was on.
        music.pauseSecondMusic();
    }

    public void resumeMusic() {
        if (gameMusicPlaying) {
            music.playSecondMusic();
        }
    }

    public void pauseEffects() {
        music.pauseEffects();
    }

    public void resumeEffects() {
        music.resumeEffects();
    }

    private void stopGameMusic() {
        gameMusicPlaying = false;
        music.stopSecondMusic();
    }

    @Override
    public void onWinFinished() {
        music.playMainMusic();
    }

    @Override
    public void onFailFinished() {
        music.playMainMusic();
    }

    /**
     * No call is made when the level-up tune ends, so unlike after the win and fail tunes, the
     * menu loop is not restarted here.
     */
    @Override
    public void onLevelUpFinished() {
    }
}
