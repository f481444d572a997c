/*
 * Plays two short clips, correct and error, through a SoundPool that allows two simultaneous
 * streams on the music stream. Both clips are loaded when the object is built. enabled starts
 * false, so play calls are silent until enable is called. getInstance keeps the first instance it
 * creates.
 */
package com.lorvilor.komj.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lorvilor.komj.R;

public class SoundEffects {

	private Context context;
	public static SoundEffects instance;
	private SoundPool soundPool;
	private int correctSoundId;
    private int errorSoundId;
    private boolean enabled;
	
	public SoundEffects(Context context) {
		this.context = context;
		// Arguments are two streams at most, the music audio stream, and a source quality of 0.
		this.soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		this.correctSoundId = this.loadSound(R.raw.kmcorrect);
        this.errorSoundId = this.loadSound(R.raw.kmerror);
    }

	private void playSound(int soundId) {
        if (enabled) {
            // Full left and right volume, priority 0, no loop (plays once) and normal rate 1.
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
	}

	private int loadSound(int resId) {
		return this.soundPool.load(this.context, resId, 0);
	}

	public void playCorrect() {
		this.playSound(this.correctSoundId);		
	}

    public void playError() {
        this.playSound(this.errorSoundId);
    }

    public static SoundEffects getInstance(Context context) {
		if (instance == null) {
			instance = new SoundEffects(context);
		}
		return instance;		
	}

    public void enable() {
        this.enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }
}
