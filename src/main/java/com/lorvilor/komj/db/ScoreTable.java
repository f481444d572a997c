/*
 * Queries the score tables through the database inherited from TableQuery, which stays open until
 * the caller closes it. findWhere turns ZCHAPTER_STATS rows into ScoreRecords created as
 * persisted, for lookups by player. getScores reads only the id and points from ZCHAPTERSCORE, as
 * Pair values for ranking.
 */
package com.lorvilor.komj.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the players' chapter bests (ZCHAPTER_STATS) and the score rows of a chapter's leaderboard
 * (ZCHAPTERSCORE). Every list is read in full and its cursor closed at once.
 */
public class ScoreTable extends TableQuery {

    public ScoreTable(Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return "ZCHAPTER_STATS";
    }

    @Override
    public String[] getColumns() {
        // findWhere reads the columns in this order, from index 0 (the id) to index 5 (the stars).
        return new String[]{"Z_PK", "PLAYER_FK", "BOOK_FK", "CHAPTER_NUMBER", "POINTS", "STARS"};
    }

    private List<ScoreRecord> findWhere(String selection, String... args) {
        List<ScoreRecord> records = new ArrayList<ScoreRecord>();
        // There is no orderBy, so rows come back in whatever order SQLite returns them.
        Cursor cursor = database.query(getTableName(), getColumns(), selection, args, null, null, null);
        while (cursor.moveToNext()) {
            // true marks each record as persisted, so saving it updates its row instead of
            // inserting a new one.
            ScoreRecord record = new ScoreRecord(true);
            record.setId(cursor.getInt(0));
            record.setPlayerId(cursor.getInt(1));
            record.setBookId(cursor.getInt(2));
            record.setChapterNumber(cursor.getInt(3));
            record.setPoints(cursor.getInt(4));
            record.setStars(cursor.getInt(5));
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * Returns every record of the player across all books; BookScores filters them by book.
     */
    public List<ScoreRecord> findAll(int playerId) {
        return findWhere("PLAYER_FK = ?", Integer.toString(playerId));
    }

    /**
     * The player's record for the chapter, persisted with its id, or null when there is none.
     */
    public ScoreRecord find(int playerId, int bookId, int chapterNumber) {
        List<ScoreRecord> records = findWhere("PLAYER_FK = ? AND BOOK_FK = ? AND CHAPTER_NUMBER = ?",
                Integer.toString(playerId), Integer.toString(bookId), Integer.toString(chapterNumber));
        // When several rows match, the first one read is returned.
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * The id and points of every leaderboard row of the chapter.
     */
    public List<Pair> getScores(int bookId, int chapterNumber) {
        List<Pair> scores = new ArrayList<Pair>();
        // Reads ZCHAPTERSCORE directly, not the table named by getTableName. The rows come back
        // unsorted; sorting the Pairs orders them by points, then by id.
        Cursor cursor = database.query("ZCHAPTERSCORE", new String[]{"Z_PK", "POINTS"},
                "BOOK_FK = ? AND CHAPTER_NUMBER = ?",
                new String[]{Integer.toString(bookId), Integer.toString(chapterNumber)},
                null, null, null);
        while (cursor.moveToNext()) {
            scores.add(new Pair(cursor.getInt(0), cursor.getInt(1)));
        }
        cursor.close();
        return scores;
    }
}
