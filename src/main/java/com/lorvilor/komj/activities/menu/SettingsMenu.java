/*
 * Shows ten fixed rows with hard-coded English labels. Row 0 also carries a sound icon, and rows 8
 * and 9 change their wording with hardMode. A click on row 0 flips soundOn, redraws that cell so
 * fillItem draws the new icon, and reports the new state. Every other row calls its own listener
 * method. getItemCount must stay in step with the index branches in fillItem and onItemClicked.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;

public class SettingsMenu extends BaseMenu {
    private boolean soundOn;
    private boolean hardMode;
    private SettingsListener listener;

    public SettingsMenu(Context context, Environment palette, boolean soundOn, boolean hardMode) {
        super(context, palette);
        this.soundOn = soundOn;
        this.hardMode = hardMode;
    }

    private void addSoundIcon(RelativeLayout layout, boolean soundOn) {
        ImageView image = new ImageView(this.getContext());
        int icon = soundOn ? R.drawable.sound_on : R.drawable.sound_off;
        image.setImageResource(icon);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setAdjustViewBounds(true);

        // The icon is half the row height, and its width follows the image's ratio, e.g. a row of
        // 100 gives height 50 and width 50 * 83 / 40 = 103.
        int height = (int) (getItemHeight() * 0.5);
        // Keep the icon's 83:40 (width:height) ratio
        int width = height * 83 / 40;
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);

        layout.addView(image, lp);
    }

    private void shrinkText(TextView label) {
        // Scales the label's current size down to 85 percent, e.g. 40 px becomes 34 px, for the
        // two longest labels.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize() * 0.85f);
    }

    @Override
    protected int getCheckedIndex() {
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout layout, int i) {
        TextView text;
        if (i == 0) {
            text = createLabel("Answer hint");
            // -1 is the value of MATCH_PARENT, so the label fills the cell in both directions.
            layout.addView(text, -1, -1);
            addSoundIcon(layout, this.soundOn);
        } else if (i == 1) {
            text = createLabel("Reset locale setting");
            layout.addView(text, -1, -1);
        } else if (i == 2) {
            text = createLabel("Unlock all chapters");
            layout.addView(text, -1, -1);
        } else if (i == 3) {
            text = createLabel("Level up");
            layout.addView(text, -1, -1);
        } else if (i == 4) {
            text = createLabel("Set localized name");
            layout.addView(text, -1, -1);
        } else if (i == 5) {
            text = createLabel("Obtain all stars");
            layout.addView(text, -1, -1);
        } else if (i == 6) {
            text = createLabel("Obtain all stars but last");
            layout.addView(text, -1, -1);
        } else if (i == 7) {
            text = createLabel("Complete all chapters but last");
            shrinkText(text);
            layout.addView(text, -1, -1);
        } else if (i == 8) {
            text = createLabel(hardMode ? "Almost King" : "Almost Queen");
            layout.addView(text, -1, -1);
        } else if (i == 9) {
            text = createLabel(hardMode ? "Almost King, all chapters completed" : "Almost Queen, all chapters completed");
            shrinkText(text);
            layout.addView(text, -1, -1);
        }
        return layout;
    }

    @Override
    protected void onItemClicked(int i) {
        if (i == 0) {
            // The flag is flipped before refreshCell, because fillItem reads soundOn to choose the
            // icon.
            soundOn = !soundOn;
            this.refreshCell(0);
            // setListener must have been called before any click.
            listener.onSoundToggled(soundOn);
        } else if (i == 1) {
            listener.onResetLocale();
        } else if (i == 2) {
            listener.onUnlockAllChapters();
        } else if (i == 3) {
            listener.onLevelUp();
        } else if (i == 4) {
            listener.onSetLocalizedName();
        } else if (i == 5) {
            listener.onObtainAllStars();
        } else if (i == 6) {
            listener.onObtainAllButLast();
        } else if (i == 7) {
            listener.onCompleteAllButLast();
        } else if (i == 8) {
            listener.onAlmostComplete();
        } else if (i == 9) {
            listener.onAlmostCompleteAll();
        }
    }

    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There are ten rows, matching the branches 0 to 9; a higher count would give cells that
        // fillItem leaves empty.
        return 10;
    }

    @Override
    protected boolean isCellEnabled(int i) {
        // Reports every row except row 0 as enabled.
        return i != 0;
    }
}
