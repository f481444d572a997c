/*
 * Splash screen that shows a full-screen background, applies the saved music and sound settings,
 * and after 2000 ms posts a SplashDelayRunnable holding this activity. fadeOutSplash fades the
 * background out and posts a FadeDelayRunnable after another 2000 ms. openTitleScreen records the
 * laid-out screen size and the stored current player in the environment, then starts
 * TitleActivity.
 */
package com.lorvilor.komj.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.sound.MusicPlayer;
import com.lorvilor.komj.sound.SoundEffects;
import com.lorvilor.komj.view.ImageLoader;

public class LoadActivity extends BaseActivity {
    private ImageView backgroundImage;
    private RelativeLayout rootLayout;
    private ImageView logoImage;

    private void setupImage(RelativeLayout relativeLayout, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // CENTER_CROP scales the image to cover the whole parent while keeping its aspect ratio,
        // cropping any overflow.
        relativeLayout.addView(imageView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    final void fadeOutSplash() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // The duration set on the set applies to its alpha child, giving 500 ms from opaque to
        // invisible. setFillAfter keeps the final alpha of 0, so the image does not snap back when
        // the animation ends.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        animationSet.setFillAfter(true);
        this.backgroundImage.startAnimation(animationSet);
        new Handler().postDelayed(new FadeDelayRunnable(this), 2000);
    }

    // Stores the laid-out screen size and the current player, then opens the title screen
    public void openTitleScreen() {
        // The size must be read after the layout pass; before it, getWidth and getHeight report 0.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.main_layout);
        int height = layout.getHeight();
        int width = layout.getWidth();
        SettingsStore instance = SettingsStore.getInstance(this);
        getEnvironment().setScreenWidth(width);
        getEnvironment().setScreenHeight(height);
        getEnvironment().setCurrentPlayer(instance.getCurrentPlayer());
        openActivityFresh(TitleActivity.class);
        dissolveTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backgroundImage = ImageLoader.load(this, R.drawable.default_2x);
        logoImage = ImageLoader.load(this, R.drawable.abb);
        rootLayout = new RelativeLayout(this);
        setupImage(rootLayout, backgroundImage);
        // This id is what openTitleScreen looks up to read the measured size.
        rootLayout.setId(R.id.main_layout);
        setContentView(rootLayout);
        SettingsStore instance = SettingsStore.getInstance(this);
        boolean musicEnabled = instance.isMusicEnabled();
        boolean soundEnabled = instance.isSoundEnabled();
        // Music and sound-effect singletons are brought in line with the stored settings each time
        // this screen is created.
        if (musicEnabled) {
            MusicPlayer.getInstance(this).start();
        } else {
            MusicPlayer.getInstance(this).stop();
        }
        if (soundEnabled) {
            SoundEffects.getInstance(this).enable();
        } else {
            SoundEffects.getInstance(this).disable();
        }
        new Handler().postDelayed(new SplashDelayRunnable(this), 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean shouldCreateEnvironment() {
        return true;
    }
}
