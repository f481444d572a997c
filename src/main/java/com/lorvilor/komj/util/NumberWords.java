/*
 * Maps the values 1 to 10 onto their word string resources: 3 picks index 2, _THREE, and any value
 * outside 1 to 10 throws ArrayIndexOutOfBoundsException.
 */
package com.lorvilor.komj.util;

import com.lorvilor.komj.R;

public class NumberWords {
    public static final int[] WORD_IDS = new int[]{
            R.string._ONE,
            R.string._TWO,
            R.string._THREE,
            R.string._FOUR,
            R.string._FIVE,
            R.string._SIX,
            R.string._SEVEN,
            R.string._EIGHT,
            R.string._NINE,
            R.string._TEN
    };

    public static int getWordResId(long value) {
        return WORD_IDS[(int) value - 1];
    }
}
