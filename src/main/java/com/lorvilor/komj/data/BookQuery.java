/*
 * Loads Book objects from ZBOOK, each with its chapters read through a LevelQuery that uses the
 * same helper. This class never closes the helper; the caller owns it.
 */
package com.lorvilor.komj.data;

import android.database.Cursor;

import com.lorvilor.komj.storage.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the books (ZBOOK), each with its chapters filled in.
 */
public class BookQuery {

    private DatabaseHelper helper;

    public BookQuery(DatabaseHelper helper) {
        this.helper = helper;
    }

    /**
     * The book rows are read in full and their cursor closed before the chapters are read.
     */
    private List<Book> readBooks(String where, String... args) {
        // where is appended as is, so it must be empty or start with a space, as both callers
        // ensure.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT Z_PK, TITLE_KEY FROM ZBOOK" + where + " ORDER BY Z_PK", args);
        List<Integer> ids = new ArrayList<Integer>();
        List<String> titleKeys = new ArrayList<String>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
            titleKeys.add(cursor.getString(1));
        }
        cursor.close();

        // Each book then costs one chapter query plus one question query for each of its chapters.
        LevelQuery levels = new LevelQuery(helper);
        List<Book> books = new ArrayList<Book>();
        for (int i = 0; i < ids.size(); i++) {
            books.add(new Book(ids.get(i), titleKeys.get(i), levels.getEntries(ids.get(i))));
        }
        return books;
    }

    /**
     * Every book, ordered by id.
     */
    public List<Book> getBooks() {
        return readBooks("");
    }

    /**
     * The book with this id, or null.
     */
    public Book getBook(int id) {
        List<Book> books = readBooks(" WHERE Z_PK = ?", Integer.toString(id));
        return books.isEmpty() ? null : books.get(0);
    }
}
