/*
 * Splash screen: onCreate reads the stored players, plays the title sound, and shows the title
 * image, with a free-version banner over it when FreeVersion reports the free build. A
 * TitleActivityRunner is posted to run 3000 ms later. openNextScreen sends the user to
 * NewPlayerActivity with FIRST_PLAYER set when no player exists, and otherwise to StartActivity,
 * in both cases passing the Environment and using a dissolve transition.
 */
package com.lorvilor.komj.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.db.PlayerRepository;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.sound.GameSounds;
import com.lorvilor.komj.util.FreeVersion;
import com.lorvilor.komj.view.ImageLoader;

import java.util.List;

public class TitleActivity extends BaseActivity {
    /**
     * Loaded once in onCreate; openNextScreen only checks whether it is empty.
     */
    private List players;

    private void addImage(RelativeLayout parent, int resId) {
        ImageView title = ImageLoader.load(this, resId);
        title.setScaleType(ImageView.ScaleType.CENTER_CROP);
        parent.addView(title, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    private void startTitleSound() {
        GameSounds.getInstance(this).playTitleSound();
    }

    public void openNextScreen() {
        if (players.isEmpty()) {
            Intent i = new Intent(this, NewPlayerActivity.class);
            i.putExtra(Extras.FIRST_PLAYER, true);
            startWithEnvironment(i);
        } else {
            openActivityFresh(StartActivity.class);
        }

        dissolveTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository is closed as soon as the list has been read.
        PlayerRepository dao = new PlayerRepository(this);
        players = dao.getPlayers();
        dao.close();
        startTitleSound();
        // A Handler made without arguments posts to the current thread's Looper, here the main
        // thread, and posting returns at once without blocking the rest of onCreate.
        new Handler().postDelayed(new TitleActivityRunner(this), 3000);
        RelativeLayout layout = new RelativeLayout(this);
        addImage(layout, R.drawable.title);

        if (FreeVersion.isFreeVersion(this)) {
            // Added after the title image, so the banner is drawn over it.
            addImage(layout, R.drawable.free_banner);
        }

        setContentView(layout);
    }
}
