/*
 * A player's best result in one chapter, written through BaseRecord.save and read back by
 * ScoreTable, with getters for book, chapter, points and stars.
 */
package com.lorvilor.komj.db;

import android.content.ContentValues;

/**
 * One ZCHAPTER_STATS row: a player's best points and stars in one chapter of one book.
 */
public class ScoreRecord extends BaseRecord {
    private int playerId;
    // The book id
    private int bookId;
    // The chapter number within the book
    private int chapterNumber;
    private int points;
    private int stars;

    /**
     * Package-private; ScoreTable builds persisted records with it, while other code uses create
     * for new ones.
     */
    ScoreRecord(boolean persisted) {
        super(persisted);
    }

    public static ScoreRecord create() {
        return new ScoreRecord(false);
    }

    @Override
    protected ContentValues toContentValues() {
        // Z_PK is left out; BaseRecord adds it on insert only when an id was set, and uses it in
        // the WHERE clause on update.
        ContentValues values = new ContentValues();
        values.put("PLAYER_FK", playerId);
        values.put("BOOK_FK", bookId);
        values.put("CHAPTER_NUMBER", chapterNumber);
        values.put("POINTS", points);
        values.put("STARS", stars);
        return values;
    }

    @Override
    protected String getTableName() {
        return "ZCHAPTER_STATS";
    }

    @Override
    protected String getIdColumn() {
        return "Z_PK";
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
