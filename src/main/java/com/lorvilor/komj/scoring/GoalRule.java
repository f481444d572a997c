/*
 * Sets every entry below 75000 points to 75000 and keeps its stored stars, until the gains add up
 * to the gap between the player's total and LevelManager's next threshold. onStart fixes the
 * budget, run passes entries in order, and isFinished stops the walk once the budget reaches 0 or
 * below.
 */
package com.lorvilor.komj.scoring;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.levels.ChapterProgress;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;

public class GoalRule extends ScoreRule {
    public static final int MAX_POINTS_ANY_ENTRY = 75000;

    private int budget;

    public GoalRule(Context context, Player settings) {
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

        // At the final level the budget is 0, so run returns right after onStart without opening
        // the database.
        if (p.isFinalLevel()) {
            budget = 0;
        }
        
        else {
            budget = p.getNextThreshold() - p.getTotalPoints();
        }
    }

    @Override
    protected void onAnswer(Book round, ChapterEntry entry, ChapterProgress prog) {
        int points = 0;
        int stars = 1;

        if (prog != null) {
            points = prog.getPoints();
            stars = prog.getStars();
        }

        int amount = 0;
        
        // Unlike DailyCapRule, the award is never trimmed to the budget. With 25000 left and an
        // entry at 0, the entry still gets 75000 and the budget ends at -50000.
        if (points < MAX_POINTS_ANY_ENTRY) {
            amount = MAX_POINTS_ANY_ENTRY;
        }

        if (amount > 0) {
            award(amount, stars);
            budget = budget - (MAX_POINTS_ANY_ENTRY - points);
        }
    }


}
