/*
 * Shows the leaderboard choices for one book: a summary row that opens the book's total
 * leaderboard and nine chapter rows that each open that chapter's scores. prepareLayout runs
 * loadBook, which reads BOOK_ID from the intent and fetches the book. buildContent, getHeaderTitle
 * and both listener callbacks then read the stored book. The summary row reports to onRowClicked
 * and the chapter list to onRowSelected, because this class is the listener for both menus.
 */
package com.lorvilor.komj.activities;

import android.content.Intent;
import android.widget.LinearLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.menu.ListMenu;
import com.lorvilor.komj.activities.menu.SelectionListener;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.text.TemplateFormatter;

import java.util.ArrayList;
import java.util.List;

public class SelectBookLeaderboardActivity extends ScrollingListActivity implements
		SelectionListener, SingleRowListener {

	/**
	 * Null until loadBook runs, and every other method dereferences it.
	 */
	private Book book;

	private void startScreen(Intent intent) {
		this.startWithFade(intent);
	}

	private void openLeaderboard(int bookId) {
		Intent intent = new Intent(this, LeaderboardActivity.class);
		intent.putExtra(Extras.BOOK_ID, bookId);
		startScreen(intent);
	}

	private String getTotalTitle() {
		String bookName = this.book.getTitle(this);
		String format = getResources().getString(R.string._BOOK_NAME_TOTAL);
		// Fills the _BOOK_NAME_TOTAL template with the book's localized title to label the summary
		// row.
		return TemplateFormatter.format(format, bookName);
	}

	private List createChapterLabels() {
		String format = getResources().getString(R.string._CHAPTER_N);
		List subHeadings = new ArrayList();

		// Always builds exactly nine labels, numbered 1 to 9, whatever the book holds, so list
		// position p stands for chapter p + 1.
		for (int c = 1; c <= 9; c++) {
			subHeadings.add(TemplateFormatter.format(format, c));
		}
		return subHeadings;
	}

	private void loadBook() {
		// A missing extra gives -1, which is passed to getBook unchanged.
		int bookId = this.getIntent().getIntExtra(Extras.BOOK_ID, -1);
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		BookQuery chapterTitles = new BookQuery(databaseHelper);
		this.book = chapterTitles.getBook(bookId);
		// The helper is closed right after the query, and the returned Book is used from then on.
		databaseHelper.close();
	}

	/**
	 * Reads this.book for the header, so loadBook (run from prepareLayout) must have set it first.
	 */
	@Override
	protected void buildContent() {
		int rowHeight = this.getSmallRowHeight();
		LinearLayout headerLayout = this.createMedalLayout();
		this.addSection(headerLayout);

		String summary = getTotalTitle();
		SingleRowMenu adapter = new SingleRowMenu(this, this.getEnvironment(), summary);
		adapter.setListener(this);
		adapter.populate(headerLayout, rowHeight);
		this.addGapRow();

		LinearLayout chapterLayout = this.createMedalLayout();
		this.addSection(chapterLayout);
		List chapters = this.createChapterLabels();

		ListMenu menu = new ListMenu(this, this.getEnvironment(), chapters);
		menu.setListener(this);
		menu.populate(chapterLayout, rowHeight);
		this.addGapRow();
	}

	@Override
	protected String getHeaderTitle() {
		return this.book.getTitle(this);
	}

	@Override
	protected void prepareLayout() {
		this.loadBook();
	}

	@Override
	public void onRowSelected(int position) {
		// For example, tapping the first label ("Chapter 1", position 0) starts
		// ChapterScoreActivity with this book's id and CHAPTER_NUMBER 1.
		Intent intent = new Intent(this, ChapterScoreActivity.class);
		intent.putExtra(Extras.BOOK_ID, this.book.getId());
		intent.putExtra(Extras.CHAPTER_NUMBER, position + 1); // +1 to get chapter
		this.startScreen(intent);
	}

	@Override
	public void onRowClicked() {
		// The summary row sends only BOOK_ID, with no chapter number, to LeaderboardActivity.
		this.openLeaderboard(this.book.getId());
	}
}
