/*
 * Behaves like MinStreakRule, raising entries below 3 stars to 3 and keeping their points. The
 * exception is level number 9 in the round matching getRoundType, which is left untouched whatever
 * its stars.
 */
package com.lorvilor.komj.scoring;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.levels.ChapterProgress;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;

public class RepeatRule extends ScoreRule {
    
    public RepeatRule(Context context, Player settings) {
        super(context, settings);
    }

    @Override
    protected boolean isFinished() {
        return false;
    }

    @Override
    protected void onAnswer(Book round, ChapterEntry entry, ChapterProgress prog) {
        
        if (matchesRoundType(round) && isBonusItem(entry)) {
            return;
        }
        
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
