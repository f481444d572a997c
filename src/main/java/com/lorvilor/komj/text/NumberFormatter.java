/*
 * Formats whole numbers through the default locale's integer formatter, which is fetched anew on
 * every call.
 */
package com.lorvilor.komj.text;

import java.text.NumberFormat;

/**
 * Writes a whole number with the locale's digit grouping. Example: 12345 gives "12,345" in
 * English.
 */
public class NumberFormatter {

    public static String format(long number) {
        return NumberFormat.getIntegerInstance().format(number);
    }
}
