package com.lorvilor.komj.activities.books;

/**
 * Told when a book row is tapped, or the free version's upgrade footer.
 */
public interface BookSelectListener {

    void onBookSelected(int bookId);

    void onRateClicked();
}
