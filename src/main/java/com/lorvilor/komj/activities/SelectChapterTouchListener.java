package com.lorvilor.komj.activities;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch anywhere on the page clears the highlight of the chapter row passed in as selected.
 * Returns false, so clicks still fire.
 */
class SelectChapterTouchListener implements View.OnTouchListener {

	final SelectChapterActivity activity;

	SelectChapterTouchListener(SelectChapterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && activity.selectedChapter > -1) {
			View selected = (View) activity.chapterViews.get(activity.selectedChapter - 1);
			selected.setBackgroundColor(Color.TRANSPARENT);
		}
		return false;
	}
}
