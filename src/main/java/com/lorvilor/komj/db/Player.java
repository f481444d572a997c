/*
 * Holds one player's row for the ZPLAYER table and turns it into ContentValues for BaseRecord to
 * write, with the table name and id column supplied by the overrides here. Setters fill the
 * fields, either on a new record from create() or on one built with the persisted flag. The id is
 * not among the written values, and the number field takes the id's value whenever setId is
 * called.
 */
package com.lorvilor.komj.db;

import android.content.ContentValues;

import java.util.Date;

public class Player extends BaseRecord {
    private boolean allChaptersCompleted;
    private boolean allStarsCollected;
    private Date dateSelected;
    private boolean male;
    private int lastBookRowSelected;
    private boolean lastChapterPlayed;
    private int level;
    private String name;
    private int numAnswers;
    private int number;
    private int numCorrectAnswers;
    private String uuid;

    /**
     * Package-private, so code outside this package gets players only through create(), which
     * passes false.
     */
    Player(boolean persisted) {
        super(persisted);
    }

    public static Player create() {
        return new Player(false);
    }

    /**
     * NUMBER is the same value as the id, so both are set together.
     */
    @Override
    public void setId(int id) {
        super.setId(id);
        this.number = id;
    }

    public void setLastBookRowSelected(int lastBookRowSelected) {
        this.lastBookRowSelected = lastBookRowSelected;
    }

    public void setDateSelected(Date dateSelected) {
        this.dateSelected = dateSelected;
    }

    public void setAllChaptersCompleted(boolean allChaptersCompleted) {
        this.allChaptersCompleted = allChaptersCompleted;
    }

    @Override
    protected ContentValues toContentValues() {
        // Keys are the ZPLAYER column names listed in PlayerColumns, without Z_PK.
        ContentValues values = new ContentValues();
        values.put("ALL_CHAPTERS_COMPLETED", allChaptersCompleted);
        values.put("ALL_STARS_COLLECTED", allStarsCollected);
        // With no date, the key is left out entirely instead of being written as null; a set date
        // is stored as milliseconds since the epoch.
        if (dateSelected != null) {
            values.put("DATE_SELECTED", dateSelected.getTime());
        }
        values.put("IS_MALE", male);
        values.put("LAST_BOOK_ROW_SELECTED", lastBookRowSelected);
        values.put("LAST_CHAPTER_PLAYED", lastChapterPlayed);
        values.put("LEVEL", level);
        values.put("NAME", name);
        values.put("NUM_ANSWERS", numAnswers);
        values.put("NUM_CORRECT_ANSWERS", numCorrectAnswers);
        // Written from the number field, which setNumber can change after setId has copied the id
        // into it.
        values.put("NUMBER", number);
        values.put("UUID", uuid);
        return values;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAllStarsCollected(boolean allStarsCollected) {
        this.allStarsCollected = allStarsCollected;
    }

    @Override
    protected String getTableName() {
        return "ZPLAYER";
    }

    /**
     * Same effect as setLevel.
     */
    public void setLevelValue(int value) {
        this.level = value;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    @Override
    protected String getIdColumn() {
        return "Z_PK";
    }

    public void setNumAnswers(int numAnswers) {
        this.numAnswers = numAnswers;
    }

    public void setLastChapterPlayed(boolean lastChapterPlayed) {
        this.lastChapterPlayed = lastChapterPlayed;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setNumCorrectAnswers(int numCorrectAnswers) {
        this.numCorrectAnswers = numCorrectAnswers;
    }

    public boolean isMale() {
        return male;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getUuid() {
        return uuid;
    }
}
