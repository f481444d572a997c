/*
 * Removes a player's data and trims stored chapter scores in the local SQLite database. Each
 * public method opens its own writable database through DatabaseHelper and puts it in the shared
 * database field that the private delete helpers read. It then runs its deletes inside one
 * transaction and closes the database and the helper. The helpers rely on that field having been
 * set first.
 */
package com.lorvilor.komj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvilor.komj.storage.DatabaseHelper;

import java.util.Collections;
import java.util.List;

public class DataPurger {

    /**
     * Set by each public method before any helper runs; the helpers use it instead of taking a
     * database argument.
     */
    private SQLiteDatabase database;
    private Context context;

    public DataPurger(Context context) {
        this.context = context;
    }

    /**
     * Deletes every row in the table whose given column equals the id, so PLAYER_FK can match many
     * rows while Z_PK matches one.
     */
    private void deleteRows(String table, String idColumnName, int rowToDeleteId) {
        String whereClause = idColumnName + " = " + Integer.toString(rowToDeleteId);
        database.delete(table, whereClause, null);
    }

    /**
     * Sorts the caller's list in place by Pair's own ordering and deletes every row after the
     * first scoresToKeepCount; with 30 rows and 25 kept, indices 25 to 29, five rows, are deleted.
     */
    private void deleteExcessScores(List<Pair> scoreRows, int scoresToKeepCount) {
        if (scoreRows.size() <= scoresToKeepCount)
            return;

        Collections.sort(scoreRows);

        // Keep the first scoresToKeepCount rows in sorted order, delete the rest
        for (int scoreCount = scoresToKeepCount; scoreCount < scoreRows.size(); ++scoreCount) {
            Pair score = scoreRows.get(scoreCount);
            deleteChapterScore(score.getId());
        }
    }

    private void deleteChapterScore(int rowToDeleteId) {
        deleteRows("ZCHAPTERSCORE", "Z_PK", rowToDeleteId);
    }

    private void deleteScoresForPlayer(int playerToDeleteId) {
        deleteRows("ZCHAPTERSCORE", "PLAYER_FK", playerToDeleteId);
    }

    private void deleteChapterStatsForPlayer(int playerToDeleteId) {
        deleteRows("ZCHAPTER_STATS", "PLAYER_FK", playerToDeleteId);
    }

    private void deleteBookStatsForPlayer(int playerToDeleteId) {
        deleteRows("ZBOOK_STATS", "PLAYER_FK", playerToDeleteId);
    }

    private void deletePlayer(int playerIdToDelete) {
        deleteRows("ZPLAYER", "Z_PK", playerIdToDelete);
    }

    public void deletePlayerData(int playerIdToDelete) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        try {
            // Rows that point at the player through PLAYER_FK are removed before the player row
            // itself; if any delete throws, endTransaction runs without the success mark and none
            // of the deletes is kept.
            database.beginTransaction();

            deleteScoresForPlayer(playerIdToDelete);
            deleteChapterStatsForPlayer(playerIdToDelete);
            deleteBookStatsForPlayer(playerIdToDelete);
            deletePlayer(playerIdToDelete);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        database.close();
        dbHelper.close();
    }

    // Keeps at most 25 score rows for the given book and chapter.
    public void pruneScores(int bookId, int chapterNumber) {
        // The scores are read, and their table closed, before the writable database is opened.
        ScoreTable scoreTable = new ScoreTable(context);
        List<Pair> scoreRows = scoreTable.getScores(bookId, chapterNumber);
        scoreTable.close();

        DatabaseHelper dbHelper = new DatabaseHelper(context);

        database = dbHelper.getWritableDatabase();
        try {
            database.beginTransaction();
            deleteExcessScores(scoreRows, 25);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        database.close();
        dbHelper.close();
    }
}
