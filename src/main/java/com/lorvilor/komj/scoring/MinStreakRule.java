/*
 * Records 3 stars for each entry that has fewer than 3. The entry keeps its stored points, and an
 * entry with no progress gets 1 point. isFinished returns false, so run visits every entry of
 * every round.
 */
package com.lorvilor.komj.scoring;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.levels.ChapterProgress;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;

public class MinStreakRule extends ScoreRule {

    public MinStreakRule(Context context, Player settings) {
        super(context, settings);
    }

    @Override
    protected boolean isFinished() {
        return false;
    }

    @Override
    protected void onAnswer(Book round, ChapterEntry entry, ChapterProgress prog) {
        // Without progress, stars start at 0, which is below 3, so the entry is always awarded.
        int points = 1;
        int stars = 0;

        if (prog != null) {
            points = prog.getPoints();
            stars = prog.getStars();
        }

        if (stars < 3) {
            award(points, 3);
        }
    }

}
