/*
 * Base for batch scoring passes over every stored round and its entries. run builds a LevelManager
 * for the player and calls onStart. Unless isFinished is already true, it then opens the database,
 * loads rounds through BookQuery and each round's entries through LevelQuery, and finds each
 * entry's stored progress in the round's ScoreBoard. It calls onAnswer per entry until isFinished
 * turns true, then closes storage and calls onFinish. Subclasses record results only through
 * award.
 */
package com.lorvilor.komj.scoring;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.levels.ChapterProgress;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.levels.ResultRecorder;
import com.lorvilor.komj.levels.ScoreBoard;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.LevelQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.util.FreeVersion;

import java.util.List;

public abstract class ScoreRule {
    
    /**
     * storage and scorer stay null until run gets past the early isFinished check.
     */
    private DatabaseHelper storage;
    private ResultRecorder scorer;
    private LevelManager progress;
    /**
     * Set just before each onAnswer call, so award writes against the entry being visited.
     */
    private ChapterEntry currentItem;
    private Context context;
    /**
     * Player whose id and name go into every recorded result and whose progress LevelManager
     * loads.
     */
    private Player settings;

    public ScoreRule(Context context, Player settings) {
        this.context = context;
        this.settings = settings;
    }
    
    /**
     * Valid only while onAnswer is running: scorer and currentItem are unset before that.
     */
    protected void award(int points, int stars) {
        scorer.recordResult(settings.getId(), settings.getName(), currentItem, points, stars);
    }
    
    protected abstract void onAnswer(Book round, ChapterEntry entry, ChapterProgress prog);

    protected abstract boolean isFinished();
    
    /**
     * True when the round id equals getRoundType, which is 3 or 10.
     */
    protected boolean matchesRoundType(Book round) {
        return round.getId() == getRoundType();
    }

    /**
     * Only level number 9 counts here.
     */
    protected boolean isBonusItem(ChapterEntry entry) {
        return entry.getLevelNumber() == 9;
    }
    
    protected void onStart() {
    }

    public void run() {
        // Built first because subclass onStart methods read getProgress to set their budgets.
        progress = new LevelManager(context, settings);

        onStart();
        
        // An early return here skips opening the database and also skips onFinish.
        if (isFinished()) {
            return;
        }
        
        storage = new DatabaseHelper(context);
        scorer = new ResultRecorder(storage, context);        

        BookQuery titles = new BookQuery(storage);
        List<Book> rounds = titles.getBooks();
        
        LevelQuery questions = new LevelQuery(storage);

        for (Book round : rounds) {
            List<ChapterEntry> cels = questions.getEntries(round.getId());
            // A null board means the round has no stored progress, so every entry in it gets null
            // progress.
            ScoreBoard board = progress.getEntry(round.getId());

            for (ChapterEntry cel : cels) {
                ChapterProgress p = null;
                if (board != null) {
                    p = board.getEntry(cel.getLevelNumber());
                }
                this.currentItem = cel;
                onAnswer(round, cel, p);
                // Checked after every entry so a spent budget stops at once; the outer check then
                // leaves the round loop too.
                if (isFinished()) {
                    break;
                }
            }
            if (isFinished()) {
                break;
            }
        }

        // Closed before onFinish, so onFinish must not rely on the database being open.
        storage.close();

        onFinish();        
    }

    protected LevelManager getProgress() {
        return progress;
    }
    
    protected Context getContext() {
        return context;
    }
    
    protected void onFinish() {
        
    }

    /**
     * 3 when isLargeScreen reports true, otherwise 10.
     */
    protected int getRoundType() {
        if (isLargeScreen()) {
            return 3;
        }
        
        return 10;
    }

    /**
     * True exactly when FreeVersion.isFreeVersion reports true for this context.
     */
    protected boolean isLargeScreen() {
        if (FreeVersion.isFreeVersion(getContext())) {
            return true;
        }
        
        return false;
    }
}
