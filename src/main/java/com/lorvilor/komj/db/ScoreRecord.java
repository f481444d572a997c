package com.lorvilor.komj.db;

import android.content.ContentValues;

/**
 * One ZCHAPTER_STATS row: a player's best points and stars in one chapter of one book.
 */
public class ScoreRecord extends BaseRecord {
    private int playerId;
    // The book id
    private int chapter;
    // The chapter number within the book
    private int level;
    private int points;
    private int stars;

    ScoreRecord(boolean persisted) {
        super(persisted);
    }

    public static ScoreRecord create() {
        return new ScoreRecord(false);
    }

    @Override
    protected ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("PLAYER_FK", playerId);
        values.put("BOOK_FK", chapter);
        values.put("CHAPTER_NUMBER", level);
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

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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
