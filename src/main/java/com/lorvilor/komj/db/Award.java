/*
 * A leaderboard score row ready to be written: the setters fill its columns, and save, inherited
 * from BaseRecord, inserts it into ZCHAPTERSCORE. There are no getters, so an Award is only ever
 * written, never read back.
 */
package com.lorvilor.komj.db;

import android.content.ContentValues;

/**
 * One ZCHAPTERSCORE row: the points of one recorded run, an entry of the chapter's leaderboard.
 */
public class Award extends BaseRecord {
    private int playerId;
    /**
     * The player's name is stored in the row itself, next to PLAYER_FK.
     */
    private String name;
    private int book;
    // The chapter number within the book
    private int chapterNumber;
    private int points;

    /**
     * Package-private; outside code gets new rows through create, which marks them as not yet
     * persisted.
     */
    Award(boolean persisted) {
        super(persisted);
    }

    public static Award create() {
        return new Award(false);
    }

    @Override
    protected ContentValues toContentValues() {
        // The id column is left out here; BaseRecord adds it on insert, but only when an id was
        // set.
        ContentValues values = new ContentValues();
        values.put("PLAYER_FK", playerId);
        values.put("NAME", name);
        values.put("BOOK_FK", book);
        values.put("CHAPTER_NUMBER", chapterNumber);
        values.put("POINTS", points);
        return values;
    }

    @Override
    protected String getTableName() {
        return "ZCHAPTERSCORE";
    }

    @Override
    protected String getIdColumn() {
        return "Z_PK";
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
