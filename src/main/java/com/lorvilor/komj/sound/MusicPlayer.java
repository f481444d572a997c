/*
 * Holds one shared set of MediaPlayer objects: four one-shot effect players and two looping tracks
 * (main and second). start releases everything via stop, sets enabled and creates fresh players;
 * stop and releaseEffects clear enabled again. While enabled is false, play and load calls do
 * nothing. When an effect finishes, onCompletion releases its player and creates a replacement,
 * then tells the listener for the win, fail and level-up effects. pauseEffects and resumeEffects
 * share the pausedEffects list.
 */
package com.lorvilor.komj.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.lorvilor.komj.R;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayer implements MediaPlayer.OnCompletionListener {

    private MediaPlayer winPlayer;
    private MediaPlayer failPlayer;
	private MediaPlayer levelUpPlayer;
    private MediaPlayer play1Player;
    private MediaPlayer mainPlayer;

    private MediaPlayer secondPlayer;

    /**
     * Holds the players pauseEffects actually paused, so resumeEffects restarts only those.
     * releaseEffects empties it so released players are never restarted.
     */
    private final List<MediaPlayer> pausedEffects = new ArrayList<>();

	/**
	 * Keeps the context from the first getInstance call; later calls do not replace it.
	 */
	private static MusicPlayer instance;
	private Context context;
    private PlaybackListener listener;
    private boolean enabled;

	private MusicPlayer(Context context) {
		this.context = context;
	}

	private MediaPlayer createLoopingPlayer(int resId) {
		// MediaPlayer.create returns null when it fails, so every caller checks for null before
		// use.
		MediaPlayer player = MediaPlayer.create(this.context, resId);
        if (player != null) {
            player.setLooping(true);
        }
        return player;
	}

    private MediaPlayer createPlayer(int resId) {
        MediaPlayer player = MediaPlayer.create(this.context, resId);
        if (player != null) {
            // Only one-shot effects get the completion callback; the looping tracks are created
            // without it.
            player.setOnCompletionListener(this);
        }
        return player;
    }

    public void restart() {
        // start reloads both tracks, and main is then played straight away.
        this.start();
        playMainMusic();
    }

    public void start() {
        // Players from an earlier start are released before their fields are replaced.
        this.stop();
        enabled = true;
        this.winPlayer = createPlayer(R.raw.kmjr_win);
        this.failPlayer = createPlayer(R.raw.kmjr_fail);
		this.levelUpPlayer = createPlayer(R.raw.kmjr_lvlup);
        this.play1Player = createPlayer(R.raw.kmjr_play_1);
        this.loadMainMusic();
        this.loadSecondMusic();
    }

    public void releaseEffects() {
        // Once this is false, play and load calls are ignored until start runs again. The main and
        // second tracks are not released here; stop handles them first.
        enabled = false;
        pausedEffects.clear();
        if (this.winPlayer != null) {
            this.winPlayer.release();
            this.winPlayer = null;
        }
        if (this.failPlayer != null) {
            this.failPlayer.release();
            this.failPlayer = null;
        }
        if (this.levelUpPlayer != null) {
            this.levelUpPlayer.release();
            this.levelUpPlayer = null;
        }
        if (this.play1Player != null) {
            this.play1Player.release();
            this.play1Player = null;
        }
    }

	public void stop() {
        // Music must stop before releaseEffects clears enabled, because stopMainMusic and
        // stopSecondMusic do nothing while disabled.
        this.stopMainMusic();
        this.stopSecondMusic();
        this.releaseEffects();
	}

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

	public void playSong1() {
        if (enabled && this.play1Player != null) {
            this.play1Player.start();
        }
	}

	public void playLevelUp() {
        if (enabled && this.levelUpPlayer != null) {
			this.levelUpPlayer.start();
		}
	}

    public void playWin() {
        if (enabled && this.winPlayer != null) {
            this.winPlayer.start();
        }
    }

    public void playFail() {
        if (enabled && this.failPlayer != null) {
            this.failPlayer.start();
        }
    }

	public synchronized void playMainMusic() {
        if (enabled) {
            // A main track set to null by stopMainMusic is reloaded here, but only while enabled.
            if (mainPlayer == null) {
                loadMainMusic();
            }
            if (mainPlayer != null) {
                this.mainPlayer.start();
            }
        }
	}

    public synchronized void playSecondMusic() {
        if (enabled) {
            if (secondPlayer == null) {
                loadSecondMusic();
            }
            if (secondPlayer != null) {
                this.secondPlayer.start();
            }
        }
    }

    public synchronized void pauseSecondMusic() {
        if (secondPlayer != null) {
            // The second track is only paused if it is playing, so a later playSecondMusic resumes
            // the same player rather than loading a new one.
            if (secondPlayer.isPlaying()) {
                secondPlayer.pause();
            }
        }
    }

    public synchronized void stopSecondMusic() {
        if (this.enabled && secondPlayer != null) {
            this.secondPlayer.stop();
            this.secondPlayer.release();
            this.secondPlayer = null;
        }
    }

    public void loadMainMusic() {
        if (enabled) {
            mainPlayer = this.createLoopingPlayer(R.raw.kmjr_main);
        }
    }

    public void loadSecondMusic() {
        if (enabled) {
            secondPlayer = this.createLoopingPlayer(R.raw.kmjr_play_2);
        }
    }

	public synchronized void stopMainMusic() {
        if (enabled && mainPlayer != null) {
            this.mainPlayer.stop();
            this.mainPlayer.release();
            this.mainPlayer = null;
        }
    }

	/**
	 * Not synchronized, and the context passed on later calls is ignored once the instance exists.
	 */
	public static MusicPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new MusicPlayer(context);
		}
		return instance;
	}

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is released first. The identity checks below still work because the fields
        // still point to this same object until they are replaced.
        mp.release();
        // A finished effect player is released and replaced by a fresh one
        if (mp == this.winPlayer) {
            this.winPlayer = createPlayer(R.raw.kmjr_win);
            if (this.listener != null) {
                this.listener.onWinFinished();
            }
        } else if (mp == this.failPlayer) {
            this.failPlayer = createPlayer(R.raw.kmjr_fail);
            if (this.listener != null) {
                this.listener.onFailFinished();
            }
        } else if (mp == this.levelUpPlayer) {
            this.levelUpPlayer = createPlayer(R.raw.kmjr_lvlup);
            if (this.listener != null) {
                this.listener.onLevelUpFinished();
            }
        } else if (mp == this.play1Player) {
            // The play-1 effect is replaced like the others but sends no listener callback.
            this.play1Player = createPlayer(R.raw.kmjr_play_1);
        }
    }

    /**
     * Pauses whichever effect or main track is playing; resumeEffects goes on with them from there.
     */
    public synchronized void pauseEffects() {
        // Covers the main track but not the second track, which has its own pauseSecondMusic. Only
        // players that are actually playing are recorded.
        for (MediaPlayer player : new MediaPlayer[] {winPlayer, failPlayer, levelUpPlayer, play1Player, mainPlayer}) {
            if (player != null && player.isPlaying()) {
                player.pause();
                pausedEffects.add(player);
            }
        }
    }

    public synchronized void resumeEffects() {
        for (MediaPlayer player : pausedEffects) {
            player.start();
        }
        // The list is cleared after the loop rather than during it, so iteration is not disturbed.
        pausedEffects.clear();
    }

    public synchronized void pauseMainMusic() {
        if (this.mainPlayer != null) {
            if (this.mainPlayer.isPlaying()) {
                this.mainPlayer.pause();
            }
        }
    }
}
