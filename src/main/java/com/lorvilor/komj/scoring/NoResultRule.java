/*
 * Gives 1 point and 1 star to every entry that has no stored progress, whatever its level or
 * round. Entries with progress are left alone.
 */
package com.lorvilor.komj.scoring;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.levels.ChapterProgress;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;

public class NoResultRule extends ScoreRule {
    public NoResultRule(Context context, Player settings) {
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
        
        award(1, 1);
    }
}
