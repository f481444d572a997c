package com.lorvilor.komj.activities;

import android.content.Intent;
import android.widget.LinearLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.menu.MedalsListener;
import com.lorvilor.komj.activities.menu.MedalsMenu;
import com.lorvilor.komj.activities.menu.ScoreListener;
import com.lorvilor.komj.activities.menu.ScoreMenu;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.levels.LevelManager;

/**
 * The achievements hub: medals and gallery progress, then the score lists. Opened from a result,
 * the ACHIEVEMENT_* extras add that book's chapter and book total rows.
 */
public class AchievementsActivity extends ScrollingListActivity implements MedalsListener, ScoreListener {
    private int bookId;
    private int levelNumber;

    @Override
    protected void buildContent() {
        // -1 (no extras, e.g. from the start screen) leaves out the chapter and book total rows.
        bookId = getIntent().getIntExtra(Extras.ACHIEVEMENT_BOOK_ID, -1);
        levelNumber = getIntent().getIntExtra(Extras.ACHIEVEMENT_LEVEL_NUMBER, -1);
        String bookTitle = getIntent().getStringExtra(Extras.ACHIEVEMENT_BOOK_TITLE);
        LevelManager levels = new LevelManager(this, loadPlayer());

        // The medal rows hold a title and a caption, so they are a full header height tall.
        int medalRowHeight = getHeader().getHeaderHeight();
        LinearLayout medalLayout = createMedalLayout();
        addSection(medalLayout);
        MedalsMenu medalsMenu = new MedalsMenu(this, getEnvironment(), medalRowHeight,
                levels.getStarCount(), levels.getGridSize(),
                levels.getCurrentLevel(), levels.getPageLevels());
        medalsMenu.setListener(this);
        medalsMenu.populate(medalLayout, medalRowHeight);
        addGapRow();

        LinearLayout scoreLayout = createMedalLayout();
        addSection(scoreLayout);
        ScoreMenu scoreMenu = new ScoreMenu(this, getEnvironment(), bookId, levelNumber, bookTitle);
        scoreMenu.setListener(this);
        scoreMenu.populate(scoreLayout, getSmallRowHeight());
        addGapRow();
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string._ACHIEVEMENTS);
    }

    @Override
    public void onMedalsClicked() {
        openActivity(MedalsActivity.class);
    }

    @Override
    public void onGalleryClicked() {
        // The gallery row has no screen.
    }

    @Override
    public void onChapterClicked() {
        Intent intent = new Intent(this, ChapterScoreActivity.class);
        intent.putExtra(Extras.BOOK_ID, bookId);
        intent.putExtra(Extras.CHAPTER_NUMBER, levelNumber);
        startWithFade(intent);
    }

    @Override
    public void onTotalClicked() {
        Intent intent = new Intent(this, LeaderboardActivity.class);
        intent.putExtra(Extras.BOOK_ID, bookId);
        startWithFade(intent);
    }

    @Override
    public void onTotalScoreClicked() {
        Intent intent = new Intent(this, LeaderboardActivity.class);
        // 100 stands for the total score list.
        intent.putExtra(Extras.LEADERBOARD_ID, 100);
        startWithFade(intent);
    }

    @Override
    public void onAllLeaderboardsClicked() {
        openActivity(SelectLeaderboardActivity.class);
    }
}
