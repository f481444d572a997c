/*
 * Raises the stored points of entries toward 85000 each, until the total gain uses up a budget set
 * in onStart: the value LevelManager.computeThreshold returns for 10, minus the player's current
 * total points, minus 100. ScoreRule.run feeds entries to onAnswer in order and stops as soon as
 * isFinished sees the budget at 0 or below.
 */
package com.lorvilor.komj.scoring;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.levels.ChapterProgress;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;

public class DailyCapRule extends ScoreRule {
    public static final int MAX_POINTS_ANY_ENTRY = 85000;
    private int budget;

    public DailyCapRule(Context context, Player settings) {
        super(context, settings);
    }

    @Override
    protected boolean isFinished() {
        if (budget <= 0) {
            return true;
        }

        return false;
    }

    @Override
    protected void onStart() {
        LevelManager p = getProgress();

        budget = LevelManager.computeThreshold(getContext(), 10) - p.getTotalPoints() - 100;
    }

    @Override
    protected void onAnswer(Book round, ChapterEntry entry, ChapterProgress prog) {
        // Entries with no stored progress count as 0 points and are awarded 1 star.
        int points = 0;
        int stars = 1;

        if (prog != null) {
            points = prog.getPoints();
            stars = prog.getStars();
        }

        int amount = 0;
        
        // Entries at or above 85000 get nothing. Otherwise the entry is raised to 85000, or only
        // by what is left: with budget 20000 and an entry at 50000, the gap 35000 exceeds 20000,
        // so it becomes 70000 and the budget drops to 0.
        if (points < MAX_POINTS_ANY_ENTRY) {
            if (MAX_POINTS_ANY_ENTRY - points > budget) {
                amount = points + budget;
            }
            else {
                amount = MAX_POINTS_ANY_ENTRY;
            }
        }

        if (amount > 0) {
            award(amount, stars);
            // The budget drops by the real gain only. E.g. an entry at 50000 raised to 85000 counts
            // as 35000.
            budget = budget - (amount - points);
        }
    }

}
