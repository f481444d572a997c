/*
 * Builds short text pieces: joinKeyValue("level", 3) gives "level=3", and joinWithAnd("a", "b")
 * gives "a and b".
 */
package com.lorvilor.komj.storage;

public class Strings {
    public static final String joinKeyValue(String key, int value) {
        return key + "=" + Integer.toString(value);
    }

    public static final String joinWithAnd(String key1, String key2) {
        return key1 + " and " + key2;
    }
}
