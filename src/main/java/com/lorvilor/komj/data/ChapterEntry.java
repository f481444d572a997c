/*
 * Plain holder for one chapter's ids, number, time factor and ordered question map, filled in by
 * LevelQuery.
 */
package com.lorvilor.komj.data;

import java.util.LinkedHashMap;

/**
 * One chapter of a book, fully loaded, so it stays usable after the database is closed.
 */
public class ChapterEntry {

    // The number of a book's last chapter
    private static final int LAST_NUMBER = 9;

    private int levelId;
    private int bookId;
    private int levelNumber;
    private int timeFactor;
    /**
     * Stores the map that was passed in, so its order is the order in which LevelQuery read the
     * questions.
     */
    private LinkedHashMap<String, String> questions;

    public ChapterEntry(int levelId, int bookId, int levelNumber, int timeFactor,
            LinkedHashMap<String, String> questions) {
        this.levelId = levelId;
        this.bookId = bookId;
        this.levelNumber = levelNumber;
        this.timeFactor = timeFactor;
        this.questions = questions;
    }

    /**
     * The chapter's own id (ZCHAPTER.Z_PK).
     */
    public int getLevelId() {
        return levelId;
    }

    /**
     * The id of the book the chapter belongs to.
     */
    public int getBookId() {
        return bookId;
    }

    /**
     * The chapter's number within its book, 1 to 9.
     */
    public int getLevelNumber() {
        return levelNumber;
    }

    /**
     * The round's time limit is 10000 ms times this factor.
     */
    public int getTimeFactor() {
        return timeFactor;
    }

    /**
     * True for the last chapter of its book.
     */
    public boolean isCompleted() {
        // Compares only the number: 9 gives true and 8 gives false, whatever the player's scores.
        return levelNumber == LAST_NUMBER;
    }

    /**
     * Question id (for example "P1_01_01") to the simple class name of its generator, in play
     * order.
     */
    public LinkedHashMap<String, String> getQuestions() {
        return questions;
    }
}
