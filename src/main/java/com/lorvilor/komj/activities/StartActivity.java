/*
 * Main menu for the player whose id is in the Environment. onCreate loads that player and their
 * LevelManager stats, then layers a cropped background, a ResultPanel for the player, a large play
 * button and a bottom menu bar. The play button sits directly above the bar; its text is sized
 * from the screen height and then fitted to 90% of the screen width. Settings and player selection
 * finish this screen before opening the next one, while achievements keeps it, so back from there
 * returns here. The back key opens a quit dialog.
 */
package com.lorvilor.komj.activities;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.util.TextShadow;
import com.lorvilor.komj.view.BottomMenuBar;
import com.lorvilor.komj.view.ColorPalette;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.view.MenuListener;
import com.lorvilor.komj.view.StyledTextView;
import com.lorvilor.komj.views.TextMeasurer;

public class StartActivity extends BaseActivity
        implements MenuListener {

    private RelativeLayout layout;
    /**
     * Loaded in onCreate through loadPlayer, which throws when the Environment has no player id.
     */
    private Player player;

    /**
     * LevelManager for the loaded player, handed to the ResultPanel.
     */
    private LevelManager stats;
    private TextView playButton;

    private void addBackground() {
        ImageView background = ImageLoader.load(this, R.drawable.startpage);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(background, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    private void addButtons() {
        playButton = createPlayButton();
        playButton.setId(R.id.play_button_identifier);
        playButton.setGravity(Gravity.CENTER);

        // Holds the whole screen height; the play button gets 16% of it, e.g. 189 px of 1184.
        double buttonHeight = getScreenHeight();

        playButton.setIncludeFontPadding(false);
        RelativeLayout.LayoutParams playButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (buttonHeight * 0.16));

        // The button refers to the bar's id before the bar is added; RelativeLayout resolves these
        // rules when it lays out its children, so the order of adding does not matter here.
        playButtonParams.addRule(RelativeLayout.ABOVE, R.id.button_array_identifier);
        layout.addView(playButton, playButtonParams);

        BottomMenuBar buttonArray = createMenuBar();
        buttonArray.setId(R.id.button_array_identifier);
        buttonArray.setListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Pinned to the bottom with its own wrapped height, which fixes where the play button
        // above it ends.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(buttonArray, layoutParams);
    }

    private TextView createPlayButton() {
        TextView playButton = new StyledTextView(this);
        // The listener comes from a protected factory, so a subclass can supply a different play
        // action.
        View.OnClickListener listener = createPlayClickListener();
        playButton.setOnClickListener(listener);
        playButton.setText(R.string._PLAY);

        TextShadow.setScaledShadow(playButton, getEnvironment());

        // Font size scales against a 1184 px reference height: 120 px at 1184, 60 px at 592.
        // fitTextToWidth then uses 90% of the screen width, e.g. 648 px on a 720 px screen.
        float fontSize = getScreenHeight() * 120.0F / 1184.0F;

        playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        playButton.setTypeface(FontManager.getInstance().getTypeface(this));
        playButton.setTextColor(ColorPalette.getPlayButtonColor());
        playButton.setGravity(Gravity.CENTER_VERTICAL);

        // Fitting runs after the font size is set, so it starts from the height-based size.
        new TextMeasurer().fitTextToWidth(playButton, (int) (getScreenWidth() * 0.9F));

        return playButton;
    }


    protected BottomMenuBar createMenuBar() {
        BottomMenuBar bar = new BottomMenuBar(this, getEnvironment());
        // Only the settings, achievements and change-user buttons are enabled.
        bar.enableSettingsButton();
        bar.enableAchievementsButton();
        bar.enableChangeUserButton();
        bar.buildMenu();

        return bar;
    }

    protected View.OnClickListener createPlayClickListener() {
        return new StartActivityClickListener(this);
    }

    @Override
    public void onBackClicked() {

    }

    @Override
    public void onRepeatClicked() {

    }

    @Override
    public void onSettingsClicked() {
        finish();
        openActivity(SettingsActivity.class);
    }

    @Override
    public void onAchievementsClicked() {
        openActivity(AchievementsActivity.class);
    }

    @Override
    public void onPlayerSelectClicked() {
        finish();
        openActivity(SelectPlayerActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so a back press never leaves this screen directly; the dialog
        // decides.
        QuitDialog.createQuitDialog(this).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super runs first so that the Environment is set before loadPlayer reads the player id
        // from it.
        super.onCreate(savedInstanceState);
        player = loadPlayer();
        stats = new LevelManager(this, player);

        layout = new RelativeLayout(this);

        addBackground();

        ResultPanel resultPanel =
                new ResultPanel(this, player,
                        stats, layout,
                        getScreenWidth(), getScreenHeight());

        // Built before the buttons, so the buttons are drawn over the panel.
        resultPanel.build(false);

        addButtons();
        setContentView(layout);
    }
}
