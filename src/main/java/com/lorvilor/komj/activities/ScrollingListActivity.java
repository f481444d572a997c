/*
 * Lays out a headerless scrolling screen in which a side-padded RelativeLayout holds a ScrollView,
 * whose only child is a vertical LinearLayout. createContentView creates that list, adds a spacer
 * as tall as the header, then calls the subclass's buildContent. The protected helpers append rows
 * to the list in call order, so they work only once contentLayout exists. Row and text sizes all
 * derive from the header height.
 */
package com.lorvilor.komj.activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.util.TextShadow;
import com.lorvilor.komj.view.ColorPalette;

public abstract class ScrollingListActivity extends BaseTitledActivity {

	private LinearLayout contentLayout;

	@Override
	protected boolean isHeaderless() {
		return true;
	}
	
	protected void addGapRow() {
		
		LinearLayout gap = new LinearLayout(this);
		// The gap is 35% of the header height.
		contentLayout.addView(gap, ViewGroup.LayoutParams.MATCH_PARENT, (int)(getHeader().getHeaderHeight() * 0.35));
		
	}

	/**
	 * contentLayout must exist before addHeaderSpacer and buildContent run, since both add to it.
	 * The scroll bar is hidden, and from API 9, where setOverScrollMode exists, overscroll is
	 * turned off.
	 */
	@Override
	protected View createContentView() {

		RelativeLayout layout = new RelativeLayout(this);
		
		int sidePadding = getSidePadding();
		
		layout.setPadding(sidePadding, 0, sidePadding, 0);
		
		contentLayout = new LinearLayout(this);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		
		addHeaderSpacer();
		
		buildContent();

		
		ScrollView scroll = new ScrollView(this);
		scroll.setVerticalScrollBarEnabled(false);
		scroll.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		if(Build.VERSION.SDK_INT >= 9)
			disableOverScroll(scroll);
			
		layout.addView(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
			
		return layout;
	}

	protected abstract void buildContent();

	@TargetApi(9)
	private void disableOverScroll(ScrollView scroll) {
		scroll.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		
	}

	/**
	 * 4% of the environment width on each side, e.g. 28 px at 720 px wide.
	 */
	private int getSidePadding() {
		
		return (int)(0.04 * getEnvironment().getWidth());
				
	}
	
	// Empty row as tall as the header, so content starts below it
	private void addHeaderSpacer() {
		LinearLayout header = new LinearLayout(this);
		
		contentLayout.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, getHeader().getHeaderHeight());
		
	}
	
	protected void addRow(View child, int height) {
		
		contentLayout.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, height);
		
	}
	
	protected void addSection(LinearLayout child) {
		
		contentLayout.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	protected LinearLayout createMedalLayout() {
		
		LinearLayout medalLayout = new LinearLayout(this);
		medalLayout.setOrientation(LinearLayout.VERTICAL);
		medalLayout.setBackgroundResource(R.drawable.medal_background);
		
		return medalLayout;
		
	}
	
	/**
	 * Text is 40% of a small row: a 200 px header gives 140 px rows and 56 px text, centred on the
	 * medal background.
	 */
	protected TextView createMedalText(int textResId) {
		
		TextView view = new TextView(this);
		
		view.setText(textResId);
		view.setTypeface(FontManager.getInstance().getMedalFont(this));
		
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSmallRowHeight() * 0.4f);
		view.setTextColor(ColorPalette.getTextColor());
		view.setGravity(Gravity.CENTER);

		view.setBackgroundResource(R.drawable.medal_background);
		
		return view;
		
	}
	
	protected void addHeader(int textResId) {

		TextView textView = createHeaderText(textResId);
		
		addRow(textView, getSmallRowHeight());
		
	}

	/**
	 * Header text is 30% of the header height, centred, in the title typeface with the default
	 * shadow.
	 */
	private TextView createHeaderText(int textResId) {
		TextView textView = new TextView(this);
		TextShadow.setDefaultShadow(textView);
		textView.setText(textResId);
		textView.setTypeface(FontManager.getInstance().getTitleTypeface(this));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeader().getHeaderHeight() * 0.3f);
		textView.setTextColor(ColorPalette.getTextColor());
		textView.setGravity(Gravity.CENTER);
		return textView;
	}

	/**
	 * Small rows are 70% of the header height, truncated to whole pixels.
	 */
	protected int getSmallRowHeight() {
		return (int)(getHeader().getHeaderHeight() * 0.7);
	}

}
