/*
 * Lists the leaderboards: one total-score row that opens LeaderboardActivity and one row per book
 * that opens SelectBookLeaderboardActivity for that book. buildContent loads the books first and
 * builds bookNames in the same order, so a list position indexes books directly. The total row
 * reports to onRowClicked and the book list to onRowSelected.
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

import java.util.ArrayList;
import java.util.List;

public class SelectLeaderboardActivity extends ScrollingListActivity implements
		SelectionListener, SingleRowListener {

	/**
	 * Filled by loadBooks from the database and used only to map list positions back to book ids.
	 */
	private List books;
	/**
	 * Localized titles, one per entry of books and in the same order, used as the list labels.
	 */
	private List bookNames;

	private void startScreen(Intent intent) {
		this.startWithFade(intent);
	}

	private void openBookLeaderboard(int bookId) {
		Intent intent = new Intent(this, SelectBookLeaderboardActivity.class);
		intent.putExtra(Extras.BOOK_ID, bookId);
		startWithFade(intent);
	}

	private void loadBooks() {
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		BookQuery chapterTitles = new BookQuery(databaseHelper);
		this.books = chapterTitles.getBooks();
		// The helper is closed once the list is returned; the Book objects are used after that.
		databaseHelper.close();

		this.bookNames = new ArrayList();
		for (Book book : (List<Book>) this.books) {
			String bookName = book.getTitle(this);
			this.bookNames.add(bookName);
		}
	}

	@Override
	protected void buildContent() {
		// Prepare books
		this.loadBooks();
		int rowHeight = this.getSmallRowHeight();

		LinearLayout alignmentLayout = this.createMedalLayout();
		addSection(alignmentLayout);

		SingleRowMenu adapter = new SingleRowMenu(this, getEnvironment(),
				R.string._TOTAL_SCORE);
		adapter.setListener(this);
		adapter.populate(alignmentLayout, rowHeight);
		this.addGapRow();

		// User chooses book
		alignmentLayout = this.createMedalLayout();
		addSection(alignmentLayout);

		ListMenu menu = new ListMenu(this, getEnvironment(),
				this.bookNames);
		menu.setListener(this);
		menu.populate(alignmentLayout, rowHeight);
		this.addGapRow();
	}

	@Override
	protected String getHeaderTitle() {
		return this.getResources().getString(R.string._LEADERBOARDS);
	}

	@Override
	public void onRowSelected(int position) {
		// Position p of the menu is books.get(p) because both lists come from the same loop.
		Book book = (Book) this.books.get(position);
		this.openBookLeaderboard(book.getId());
	}

	@Override
	public void onRowClicked() {
		Intent intent = new Intent(this, LeaderboardActivity.class);
		// Passes only the literal leaderboard id 100 and no book id.
		intent.putExtra(Extras.LEADERBOARD_ID, 100);
		startScreen(intent);
	}

}
