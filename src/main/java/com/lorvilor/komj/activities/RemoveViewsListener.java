/*
 * Animation listener that removes the two given views from the play screen's answer layer once the
 * animation ends; the start and repeat callbacks do nothing. Removing at the end lets the
 * animation play out on the views before they disappear.
 */
package com.lorvilor.komj.activities;

import android.view.View;
import android.view.animation.Animation;

class RemoveViewsListener implements Animation.AnimationListener {
    final PlayActivity activity;
    final View firstView;
    final View secondView;

    RemoveViewsListener(PlayActivity activity, View firstView, View secondView) {
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.answerLayer.removeView(firstView);
        activity.answerLayer.removeView(secondView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
