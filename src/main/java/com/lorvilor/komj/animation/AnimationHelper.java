/*
 * A static factory for the answer feedback animation; each call returns a new set, which the
 * caller starts on its view.
 */
package com.lorvilor.komj.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The feedback pop of the answer images (tick and cross).
 */
public class AnimationHelper {

    /**
     * Grows the view to 150% around its own centre while fading it out. fillAfter holds the end
     * state, so the image is gone when the animation ends.
     */
    public static Animation createFeedbackAnimation(long durationMillis) {
        // true makes the children share the set's interpolator, and the duration set below applies
        // to both the scale and the fade.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        set.setDuration(durationMillis);
        set.setFillAfter(true);
        return set;
    }
}
