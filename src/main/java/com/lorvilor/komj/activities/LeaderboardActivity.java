/*
 * Shows a score list for either one book or the overall total, chosen by category. prepareLayout
 * fills category, and selectedRecord when a book is named, from the intent. buildContent then
 * creates the ScoreStore, and loadScores fetches the matching list, which showScores renders as a
 * menu section or as a single no-scores row. getHeaderTitle reads the same category and book.
 */
package com.lorvilor.komj.activities;

import android.widget.LinearLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.menu.LeaderboardMenu;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.scores.ScoreStore;
import com.lorvilor.komj.storage.DatabaseHelper;

import java.util.List;

public class LeaderboardActivity extends ScrollingListActivity {
    private Book selectedRecord;
    private int category;
    private ScoreStore scoreStore;
    private List scores;

    public final int maxEntries = 25;

    void showScores(List list) {
        double screenWidth = getScreenWidth();
        int rowHeight = getSmallRowHeight();
        // The menu gets 84% of the screen width, truncated to int: a 1000 px wide screen gives 840
        // px.
        LeaderboardMenu leaderboardMenu = new LeaderboardMenu(this, getEnvironment(), list, (int) (screenWidth * 0.84d));
        // An empty menu gets one text row instead of an empty section.
        if (leaderboardMenu.getItemCount() == 0) {
            addRow(createMedalText(R.string._NO_SCORES), rowHeight);
        } else {
            LinearLayout createMedalLayout = createMedalLayout();
            addSection(createMedalLayout);
            leaderboardMenu.populate(createMedalLayout, rowHeight);
        }
    }

    /**
     * The helper is opened only for this one query and closed before the book is returned.
     */
    private Book loadBook(int id) {
        DatabaseHelper helper = new DatabaseHelper(this);
        Book record = new BookQuery(helper).getBook(id);
        helper.close();
        return record;
    }

    @Override
    protected void buildContent() {
        // The store must exist before loadScores reads scores from it.
        scoreStore = new ScoreStore(this);
        loadScores();
    }

    @Override
    protected String getHeaderTitle() {
        // Any category other than 100 reads its title from selectedRecord, which prepareLayout sets
        // only when a RECORD_ID extra was passed.
        return category == 100 ? getResources().getString(R.string._TOTAL_SCORE) : selectedRecord.getTitle(this);
    }

    // Category 100 stands for the total score list
    private void loadScores() {
        scores = category == 100 ? scoreStore.getTotalScores() : scoreStore.getScores(category);
        showScores(scores);
    }

    @Override
    protected void prepareLayout() {
        // -1 means the extra is absent. RECORD_ID wins over CATEGORY, and a found book's own id
        // becomes the category; with neither extra, category ends as -1.
        int value = getIntent().getIntExtra(Extras.RECORD_ID, -1);
        if (value != -1) {
            selectedRecord = loadBook(value);
            value = selectedRecord.getId();
        } else {
            value = getIntent().getIntExtra(Extras.CATEGORY, -1);
        }
        category = value;
    }
}
