package com.lorvilor.komj.activities;

import com.lorvilor.komj.R;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.scores.ScoreStore;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.text.TemplateFormatter;

/**
 * The leaderboard of one chapter of one book (BOOK_ID, CHAPTER_NUMBER 1..9), shown like
 * LeaderboardActivity.
 */
public class ChapterScoreActivity extends LeaderboardActivity {
    private Book book;
    private int chapterNumber;

    @Override
    protected void prepareLayout() {
        // The book must be loaded before the header asks for the title.
        chapterNumber = getIntent().getIntExtra(Extras.CHAPTER_NUMBER, -1);
        DatabaseHelper helper = new DatabaseHelper(this);
        book = new BookQuery(helper).getBook(getIntent().getIntExtra(Extras.BOOK_ID, -1));
        helper.close();
    }

    @Override
    protected String getHeaderTitle() {
        String format = getResources().getString(R.string._BOOK_COLON_CHAPTER);
        return TemplateFormatter.format(format, book.getTitle(this), chapterNumber);
    }

    @Override
    protected void buildContent() {
        showScores(new ScoreStore(this).getChapterScores(book.getId(), chapterNumber));
    }
}
