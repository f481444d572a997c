/*
 * One no-argument callback for each row of the score menu, four in all.
 */
package com.lorvilor.komj.activities.menu;

/**
 * The rows of ScoreMenu: the chapter and book total (shown only from a result), the total score
 * and all leaderboards.
 */
public interface ScoreListener {
    void onChapterClicked();

    void onTotalClicked();

    void onTotalScoreClicked();

    void onAllLeaderboardsClicked();
}
