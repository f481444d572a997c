/*
 * Horizontal bar of square image buttons: callers switch buttons on with the chainable enable
 * methods, then call buildMenu to add them. Each enabled button is wrapped in its own
 * RelativeLayout, pinned to the top and centred, and every wrapper gets weight 1 so they share the
 * width evenly. Click listeners receive the bar itself, and the listener passed to setListener is
 * kept in a package-visible field.
 */
package com.lorvilor.komj.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;

public class BottomMenuBar extends LinearLayout {

	/**
	 * Package-visible, unlike the other fields, and null until setListener is called.
	 */
	MenuListener listener;
	
	private Context context;
	
	private int buttonSize;
	
	private boolean backEnabled;
	
	private boolean repeatEnabled;
	
	private boolean settingsEnabled;
	
	private boolean achievementsEnabled;
	
	private boolean changeUserEnabled;
	
	public BottomMenuBar(Context context, Environment screen) {
		super(context);
		this.context = context;
		// Buttons are 10% of the screen height and the bar has 2% padding above and below, so a
		// screen 800px tall gives 80px buttons and 16px padding.
		buttonSize = (int)(screen.getHeight()*0.1);
		int verticalSpace = (int)(screen.getHeight()*0.02);
		setPadding(0, verticalSpace, 0, verticalSpace);
	}	

	/**
	 * The argument is a drawable resource id used as the background; the button carries no text.
	 */
	private Button createButton(int buttonState) {
		Button button = new Button(context);
		button.setBackgroundResource(buttonState);
		return button;
	}
	
	/**
	 * The wrapper stretches to fill its weighted slot, while the button inside stays a buttonSize
	 * square at the top centre.
	 */
	private RelativeLayout wrapInLayout(Button button) {
		RelativeLayout layout = new RelativeLayout(context);

		RelativeLayout.LayoutParams lp =
				new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(button,lp);
		
		return layout;

	}	
	
	private RelativeLayout getAchievementsButton() {
		Button button = createButton(R.drawable.statelist_achievements);
		button.setOnClickListener(new AchievementsClickListener(this));
		return wrapInLayout(button);
	}
	
	private RelativeLayout getBackButton() {
		Button button = createButton(R.drawable.statelist_back);
		button.setOnClickListener(new BackClickListener(this));
		return wrapInLayout(button);
	}

	private RelativeLayout getChangeUserButton() {
		Button button = createButton(R.drawable.statelist_changeuser);
		button.setOnClickListener(new ChangeUserClickListener(this));
		return wrapInLayout(button);
	}	
	
	private RelativeLayout getRepeatButton() {
		Button button = createButton(R.drawable.statelist_repeat);
		button.setOnClickListener(new RepeatClickListener(this));
		return wrapInLayout(button);
	}
	
	private RelativeLayout getSettingsButton() {
		Button button = createButton(R.drawable.statelist_settings);
		button.setOnClickListener(new SettingsClickListener(this));
		return wrapInLayout(button);
	}
	
	public BottomMenuBar enableBackButton() {
		backEnabled = true;
		return this;
	}
	
	public BottomMenuBar enableRepeatButton() {
		repeatEnabled = true;
		return this;
	}
	
	public BottomMenuBar enableSettingsButton() {
		settingsEnabled = true;
		return this;
	}
	
	public BottomMenuBar enableAchievementsButton() {
		achievementsEnabled = true;
		return this;
	}	
	
	public BottomMenuBar enableChangeUserButton() {
		changeUserEnabled = true;
		return this;
	}	
	
	/**
	 * The on-screen order is fixed by this sequence, not by the order of the enable calls. Flags
	 * set after this call have no effect, and each call adds another set of views.
	 */
	public void buildMenu() {
		this.setOrientation(LinearLayout.HORIZONTAL);
		// All wrappers share this one params object, and weight 1.0 on each splits the bar's width
		// equally.
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
		if (backEnabled) {
			this.addView(getBackButton(),params);
		}
		if (repeatEnabled) {
			this.addView(getRepeatButton(),params);
		}
		if (settingsEnabled) {
			this.addView(getSettingsButton(),params);
		}
		if (achievementsEnabled) {
			this.addView(getAchievementsButton(),params);
		}		
		if (changeUserEnabled) {
			this.addView(getChangeUserButton(), params);
		}
	}

	public void setListener(MenuListener listener) {
		this.listener = listener;
	}
}
