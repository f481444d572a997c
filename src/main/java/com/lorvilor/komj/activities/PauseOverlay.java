/*
 * Full-screen pause overlay: a translucent black backdrop holding a centred panel with Quit,
 * Restart and Cancel buttons, each passing its click to a GameMenuListener. Button and panel sizes
 * are fractions of the Environment's screen size and are computed before the buttons are built.
 * Each click handler reads the listener field at click time, and that field stays null until
 * setListener is called.
 */
package com.lorvilor.komj.activities;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.view.AutoSizeButton;

public class PauseOverlay extends RelativeLayout {

    private RelativeLayout container;
    GameMenuListener listener;
    private Environment screen;

    private int buttonWidth;
    private int buttonHeight;
    private int panelWidth;
    private int panelHeight;

    public PauseOverlay(Context context, Environment screen) {
        super(context);
        this.screen = screen;
        // On a 1000 by 1600 screen, buttons are 600 by 128 and the panel is 660 wide by 512 tall.
        // That is four button heights for three buttons, so one button height is left as spacing
        // between top, centre and bottom.
        buttonWidth = (int) (screen.getWidth() * 0.6);
        buttonHeight = (int) (screen.getHeight() * 0.08);
        panelWidth = (int) (buttonWidth * 1.1);
        panelHeight = buttonHeight * 4;
        // An alpha of 180 out of 255 darkens the game behind the overlay while keeping it visible.
        setBackgroundColor(Color.argb(180, 0, 0, 0));
        setupButtons();
    }

    private void setupButtons() {
        // The panel must come first because addButton adds into container, which stays null until
        // addPanel runs.
        addPanel();
        addButton(getQuitButton(), RelativeLayout.ALIGN_PARENT_TOP);
        addButton(getRestartButton(), RelativeLayout.CENTER_IN_PARENT);
        addButton(getCancelButton(), RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    private void addButton(Button button, int verticalRule) {
        LayoutParams layoutParams = new LayoutParams(buttonWidth, buttonHeight);
        layoutParams.addRule(verticalRule);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(button, layoutParams);
    }

    private void addPanel() {
        container = new RelativeLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(panelWidth, panelHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(container, layoutParams);
    }

    private Button getCancelButton() {
        AutoSizeButton button = new AutoSizeButton(getContext(), screen);
        button.setTextAndAdjustSize(R.string._CANCEL);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onResumeRequested();
            }
        });
        return button;
    }

    private Button getQuitButton() {
        AutoSizeButton button = new AutoSizeButton(getContext(), screen);
        button.setTextAndAdjustSize(R.string._QUIT);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onExitToChapters();
            }
        });
        return button;
    }

    private Button getRestartButton() {
        AutoSizeButton button = new AutoSizeButton(getContext(), screen);
        button.setTextAndAdjustSize(R.string._RESTART);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onRetry();
            }
        });
        return button;
    }

    public void setListener(GameMenuListener listener) {
        this.listener = listener;
    }
}
