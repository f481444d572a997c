/*
 * Turns an Android resource-style locale string into a Locale. The text before the first -r is the
 * language and the text after it is the country, so pt-rBR gives pt and BR, while de with no -r
 * gives the language de alone.
 */
package com.lorvilor.komj.util;

import java.util.Locale;

public class LocaleParser {

    /**
     * The string must not be null, since both helpers call indexOf on it.
     */
    public static Locale parse(String locale) {
        String language = extractLanguage(locale);
        String country = extractCountry(locale);
        if (country != null) {
            return new Locale(language, country);
        } else {
            return new Locale(language);
        }
    }

    private static String extractLanguage(String locale) {
        int indexOfLanguage2CharDelimiter = locale.indexOf("-r");
        if (indexOfLanguage2CharDelimiter == -1) {
            return locale;
        } else {
            return locale.substring(0, indexOfLanguage2CharDelimiter);
        }
    }

    private static String extractCountry(String locale) {
        String country;
        int indexOfLanguage2CharDelimiter = locale.indexOf("-r");
        if (indexOfLanguage2CharDelimiter == -1) {
            country = null;
        } else {
            country = locale.substring(indexOfLanguage2CharDelimiter + 2);
        }
        return country;
    }
}
