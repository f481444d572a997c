/*
 * Gives 1 point and 1 star to each entry that has no stored progress. Entries at level number 9
 * are skipped only in the round whose id matches getRoundType. isFinished returns false, so run
 * visits every entry.
 */
package com.lorvilor.komj.scoring;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.levels.ChapterProgress;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;

public class FirstAttemptRule extends ScoreRule {
    public FirstAttemptRule(Context context, Player settings) {
        super(context, settings);
    }

    @Override
    protected boolean isFinished() {
        return false;
    }

    @Override
    protected void onAnswer(Book round, ChapterEntry entry, ChapterProgress prog) {

        // Level 9 of other rounds still gets the award if it has no progress.
        if (matchesRoundType(round) && isBonusItem(entry)) {
            return;
        }
        
        if (prog != null) {
            return;
        }
        
        award(1, 1);
    }
    
}
