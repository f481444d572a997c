/*
 * Reads leaderboards from the local database with raw SQL. All three public queries go through
 * readRanked, which runs the query, turns each (name, points) row into a RankedScore numbered by
 * position and returns the list. The SQL alone decides the order and the length.
 */
package com.lorvilor.komj.scores;

import android.content.Context;
import android.database.Cursor;

import com.lorvilor.komj.model.RankedScore;
import com.lorvilor.komj.storage.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaderboards across players, at most 25 rows each. Every call opens and closes its own
 * connection.
 */
public class ScoreStore {

    private Context context;

    public ScoreStore(Context context) {
        this.context = context;
    }

    /**
     * Runs a query of (name, points) rows and ranks them in the order read, from 1.
     */
    private List<RankedScore> readRanked(String sql, String... args) {
        DatabaseHelper helper = new DatabaseHelper(context);
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args);
        List<RankedScore> rows = new ArrayList<RankedScore>();
        while (cursor.moveToNext()) {
            // rows.size() + 1 is the next rank, so the first row gets 1; tied points still get
            // different ranks, in the order the database returns the rows.
            rows.add(new RankedScore(rows.size() + 1, cursor.getString(0), cursor.getInt(1)));
        }
        cursor.close();
        helper.close();
        return rows;
    }

    /**
     * Each player's total of chapter bests in the book.
     */
    public List<RankedScore> getScores(int bookId) {
        return readRanked("SELECT p.NAME, SUM(s.POINTS) AS TOTAL FROM ZCHAPTER_STATS s"
                + " JOIN ZPLAYER p ON p.Z_PK = s.PLAYER_FK WHERE s.BOOK_FK = ?"
                + " GROUP BY s.PLAYER_FK ORDER BY TOTAL DESC LIMIT 25", Integer.toString(bookId));
    }

    /**
     * Each player's total of chapter bests over all books.
     */
    public List<RankedScore> getTotalScores() {
        return readRanked("SELECT p.NAME, SUM(s.POINTS) AS TOTAL FROM ZCHAPTER_STATS s"
                + " JOIN ZPLAYER p ON p.Z_PK = s.PLAYER_FK"
                + " GROUP BY s.PLAYER_FK ORDER BY TOTAL DESC LIMIT 25");
    }

    /**
     * The chapter's best recorded runs.
     */
    public List<RankedScore> getChapterScores(int bookId, int chapterNumber) {
        // NAME comes straight from ZCHAPTERSCORE without a join to ZPLAYER, so rows show whatever
        // name was stored with the score.
        return readRanked("SELECT NAME, POINTS FROM ZCHAPTERSCORE WHERE BOOK_FK = ? AND CHAPTER_NUMBER = ?"
                + " ORDER BY POINTS DESC LIMIT 25", Integer.toString(bookId), Integer.toString(chapterNumber));
    }
}
