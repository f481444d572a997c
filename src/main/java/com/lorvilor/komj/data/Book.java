/*
 * Holds a book's id, title resource key and loaded chapters. It tells whether this is the last
 * book by looking up the next id in the database.
 */
package com.lorvilor.komj.data;

import android.content.Context;

import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.util.ResourceLookup;

import java.util.List;

/**
 * One book with its chapters. The id is also the book's number.
 */
public class Book {

    private int id;
    /**
     * A resource name, turned into a string id only when getTitle is called.
     */
    private String titleKey;
    private List<ChapterEntry> chapters;

    public Book(int id, String titleKey, List<ChapterEntry> chapters) {
        this.id = id;
        this.titleKey = titleKey;
        this.chapters = chapters;
    }

    public int getId() {
        return id;
    }

    /**
     * The title string resource named by the stored key.
     */
    public String getTitle(Context context) {
        return context.getResources().getString(ResourceLookup.getStringId(context, titleKey));
    }

    /**
     * The book's chapters, ordered by number.
     */
    public List<ChapterEntry> getChapters() {
        return chapters;
    }

    /**
     * True for the last book, which has no next book to go on to, so it is played again.
     */
    public boolean isRepeatableIn(Context context) {
        // Opens and closes its own helper on each call, so every call runs a database query.
        DatabaseHelper helper = new DatabaseHelper(context);
        // Relies on consecutive book ids: book 3 counts as the last book when there is no book 4.
        Book next = new BookQuery(helper).getBook(id + 1);
        helper.close();
        return next == null;
    }
}
