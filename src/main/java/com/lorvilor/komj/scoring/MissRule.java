/*
 * Gives 1 point and 1 star to each entry that has no stored progress. Entries at level number 9
 * are skipped in every round, not only the one getRoundType names.
 */
package com.lorvilor.komj.scoring;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.levels.ChapterProgress;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;

public class MissRule extends ScoreRule {
    public MissRule(Context context, Player settings) {
        super(context, settings);
    }

    @Override
    protected boolean isFinished() {
        return false;
    }

    @Override
    protected void onAnswer(Book round, ChapterEntry entry, ChapterProgress prog) {
        if (prog != null) {
            return;
        }
        
        if (isBonusItem(entry)) {
            return;
        }

        award(1, 1);
    }
    
}
