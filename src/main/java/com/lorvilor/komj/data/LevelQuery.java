/*
 * Loads ChapterEntry objects for a chapter id, for a chapter number within a book, or for a whole
 * book. readEntries reads every matching ZCHAPTER row, ordered by NUMBER, into plain arrays and
 * closes that cursor. It then runs one ZQUESTION query per chapter on the same database object.
 * The helper is never closed here; the caller owns it.
 */
package com.lorvilor.komj.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvilor.komj.storage.DatabaseHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads chapters (ZCHAPTER), each with its ordered questions (ZQUESTION).
 */
public class LevelQuery {

    private DatabaseHelper helper;

    public LevelQuery(DatabaseHelper helper) {
        this.helper = helper;
    }

    /**
     * Rows arrive in POSITION order, and LinkedHashMap keeps insertion order. A repeated
     * IDENTIFIER replaces the generator but keeps its first place.
     */
    private LinkedHashMap<String, String> readQuestions(SQLiteDatabase database, int levelId) {
        LinkedHashMap<String, String> questions = new LinkedHashMap<String, String>();
        Cursor cursor = database.rawQuery(
                "SELECT IDENTIFIER, GENERATOR FROM ZQUESTION WHERE CHAPTER_FK = ? ORDER BY POSITION",
                new String[]{Integer.toString(levelId)});
        while (cursor.moveToNext()) {
            questions.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        return questions;
    }

    /**
     * The chapter rows are read in full and their cursor closed before the questions are read.
     */
    private List<ChapterEntry> readEntries(String where, String... args) {
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery(
                "SELECT Z_PK, BOOK_FK, NUMBER, TIME_FACTOR FROM ZCHAPTER WHERE " + where + " ORDER BY NUMBER",
                args);
        List<int[]> rows = new ArrayList<int[]>();
        while (cursor.moveToNext()) {
            // The array order matches the SELECT: id, book id, number, time factor.
            rows.add(new int[]{cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3)});
        }
        cursor.close();

        List<ChapterEntry> entries = new ArrayList<ChapterEntry>();
        for (int[] row : rows) {
            entries.add(new ChapterEntry(row[0], row[1], row[2], row[3], readQuestions(database, row[0])));
        }
        return entries;
    }

    /**
     * Returns null for an empty list; otherwise the row with the lowest NUMBER, because of the
     * ORDER BY.
     */
    private ChapterEntry first(List<ChapterEntry> entries) {
        return entries.isEmpty() ? null : entries.get(0);
    }

    /**
     * The chapter with this id, or null.
     */
    public ChapterEntry getLevel(int levelId) {
        return first(readEntries("Z_PK = ?", Integer.toString(levelId)));
    }

    /**
     * The chapter with this number in the book, or null.
     */
    public ChapterEntry getLevel(int bookId, int number) {
        return first(readEntries("BOOK_FK = ? AND NUMBER = ?", Integer.toString(bookId), Integer.toString(number)));
    }

    /**
     * The book's chapters, ordered by number.
     */
    public List<ChapterEntry> getEntries(int bookId) {
        return readEntries("BOOK_FK = ?", Integer.toString(bookId));
    }
}
