/*
 * Wraps String.format with the default locale; a placeholder that does not match its argument
 * throws an IllegalFormatException.
 */
package com.lorvilor.komj.text;

/**
 * Fills a localized template, printf style: %d, %s and the positional forms %1$d, %2$s.
 * Example: "%d minutes" with 15 gives "15 minutes".
 */
public class TemplateFormatter {

    public static String format(String fmt, Object... args) {
        return String.format(fmt, args);
    }
}
