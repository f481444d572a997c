/*
 * Maps a book number onto a cycle of ten colours.
 */
package com.lorvilor.komj.view;

/**
 * The colour of each book, by its 1-based row (the book number).
 */
public class RowColor {

    private static final int[] COLORS = {
            0xffe53935, // red
            0xff1e88e5, // blue
            0xff43a047, // green
            0xfffb8c00, // orange
            0xff8e24aa, // purple
            0xff00acc1, // turquoise
            0xfffdd835, // yellow
            0xffd81b60, // pink
            0xff6d4c41, // brown
            0xff3949ab  // indigo
    };

    public static int forRow(int row) {
        // Row 1 gives index 0, and row 11 wraps back to 0; a row below 1 gives a negative
        // remainder, which throws ArrayIndexOutOfBoundsException.
        return COLORS[(row - 1) % COLORS.length];
    }
}
