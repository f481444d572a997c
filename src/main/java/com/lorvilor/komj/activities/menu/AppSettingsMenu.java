/*
 * Builds a three-row settings menu (language, music, sound) on top of BaseMenu, keeping its own
 * music and sound flags and showing each flag as an on or off image. A click on the language row
 * is passed straight to the listener. A click on the music or sound row flips that flag, rebuilds
 * the row so its image matches, and then reports the new value. setListener has to be called
 * before any click, because the listener is used without a null check.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;

public class AppSettingsMenu extends BaseMenu {
    private SettingsListener listener;
    private boolean musicOn;
    private boolean soundOn;

    public AppSettingsMenu(Context context, Environment palette, boolean musicOn, boolean soundOn) {
        super(context, palette);
        this.musicOn = musicOn;
        this.soundOn = soundOn;
    }

    @Override
    protected int getCheckedIndex() {
        // -1 matches no row index, so bindCell never adds a checkmark to this menu.
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout cell, int index) {
        if (index == 0) {
            // Language
            cell.addView(this.createLabel(R.string._LANGUAGE), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            addArrowIcon(cell);
        } else if (index == 1) {
            // Music
            cell.addView(this.createLabel(R.string._MUSIC), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The music row reuses the same sound_on and sound_off images as the sound row.
            addToggleIcon(cell, musicOn);
        } else if (index == 2) {
            // Sound
            cell.addView(this.createLabel(R.string._SOUND), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            addToggleIcon(cell, soundOn);
        }
        return cell;
    }

    private void addToggleIcon(RelativeLayout cell, boolean state) {
        ImageView imageView = new ImageView(this.getContext());
        imageView.setId(R.id.switch_identifier);
        imageView.setImageResource(state ? R.drawable.sound_on: R.drawable.sound_off);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // Despite its name, width is used as the image's height. With an item height of 100 it is
        // 70, and the next line gives a width of 145 (70 * 83 / 40.0 = 145.25, truncated).
        int width = (int) (0.70 * getItemHeight());
        // Keeps the switch image's 83:40 aspect ratio
        int originalWidth = (int) (width * 83 / 40.0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(originalWidth, width);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        cell.addView(imageView, params);
    }

    @Override
    public int getItemCount() {
        // Indices 0 to 2 are the ones fillItem and onItemClicked handle.
        return 3;
    }

    @Override
    protected void onItemClicked(int position) {
        if (position == 0) {
            listener.onLanguageClicked();
        } else if (position == 1) {
            // The flag is flipped before refreshCell, so the rebuilt row shows the new image, and
            // the listener then receives that same new value.
            musicOn = !this.musicOn;
            this.refreshCell(1);
            this.listener.onMusicToggled(this.musicOn);
        } else if (position == 2) {
            soundOn = !this.soundOn;
            this.refreshCell(2);
            this.listener.onSoundToggled(this.soundOn);
        } else if (position == 3) {
            listener.onFourthItemClicked();
        }
    }

    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

}
