/*
 * Each click replaces the activity's adBanner with a new MessagePresenter over its content layout
 * and shows the chapter-locked message for this chapter's level number and the book's index.
 */
package com.lorvilor.komj.activities;

import android.view.View;

import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.db.BookScores;
import com.lorvilor.komj.message.MessagePresenter;

class SelectChapterClickListener implements View.OnClickListener {

	final BookScores book;
	final SelectChapterActivity activity;
	final ChapterEntry chapterEntry;

	SelectChapterClickListener(SelectChapterActivity activity,
			final ChapterEntry chapterEntry, final BookScores book) {

		this.activity = activity;
		this.chapterEntry = chapterEntry;
		this.book = book;
	}

	@Override
	public void onClick(View arg0) {
		
		activity.adBanner = new MessagePresenter(activity, activity.contentLayout);
		activity.adBanner.showChapterLocked(chapterEntry.getLevelNumber(), book.getIndex());

	}
}
