/*
 * Reads a player's chapter records once, keeps those of one book by chapter number, and answers
 * lookups, unlocking and the next chapter from that map without further queries.
 */
package com.lorvilor.komj.db;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One player's chapter records in one book, read once when constructed.
 */
public class BookScores {

    // Chapter number to record
    private Map<Integer, ScoreRecord> scores = new HashMap<Integer, ScoreRecord>();

    public BookScores(Context context, int playerId, int bookId) {
        ScoreTable scoreTable = new ScoreTable(context);
        // Reads all of the player's records across every book, then keeps only those whose book id
        // matches.
        for (ScoreRecord record : scoreTable.findAll(playerId)) {
            if (record.getBookId() == bookId) {
                // If two records share a chapter number, the one read later replaces the earlier
                // one.
                scores.put(record.getChapterNumber(), record);
            }
        }
        scoreTable.close();
    }

    /**
     * The chapter's record, or null when the player has not finished it yet.
     */
    public ScoreRecord getChapterScore(int chapterNumber) {
        return scores.get(chapterNumber);
    }

    /**
     * Chapter 1 is always open; any other chapter opens once the one before it has a record.
     */
    public boolean isUnlocked(int chapterNumber) {
        // With records for chapters 1 and 2, chapter 3 is open and chapter 4 is not.
        return chapterNumber == 1 || scores.containsKey(chapterNumber - 1);
    }

    /**
     * The number of the first chapter without a record, the one to finish next.
     */
    public int getIndex() {
        // With records for chapters 1, 2 and 4 this returns 3; with no records it returns 1.
        int chapterNumber = 1;
        while (scores.containsKey(chapterNumber)) {
            chapterNumber++;
        }
        return chapterNumber;
    }
}
