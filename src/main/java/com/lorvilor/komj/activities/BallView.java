/*
 * Builds a ball from three full-size image layers stacked in one RelativeLayout: a tinted colour
 * layer, an untinted second colour layer, then a shadow. Each layer fills the parent and is
 * stretched to fit, and the order in which layers are added is their draw order.
 */
package com.lorvilor.komj.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.view.ImageLoader;

@SuppressLint("ViewConstructor")
public class BallView extends RelativeLayout {

    public BallView(Context context, int color) {
        super(context);
        // The tinted layer is added first so the ball and shadow layers draw above it; reordering
        // these calls changes which layer shows on top.
        addColoredBall(color);
        addBall();
        addShadow();
    }

    private void addBall() {
        ImageView ball = loadBall(R.drawable.ball_color2_2x);
        addToLayout(ball);
    }

    private void addColoredBall(int color) {
        ImageView ball = loadBall(R.drawable.ball_color_2x);
        addToLayout(ball);
        ImageTint.applyTintSrcAtop(ball, color);
    }

    private void addToLayout(ImageView ball) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(ball, layoutParams);
    }

    private ImageView loadBall(int resId) {
        ImageView ball = ImageLoader.load(getContext(), resId);
        ball.setAdjustViewBounds(true);
        ball.setScaleType(ImageView.ScaleType.FIT_XY);
        return ball;
    }

    private void addShadow() {
        ImageView shadow = loadBall(R.drawable.ball_shadow_2x);
        addToLayout(shadow);
    }
}
