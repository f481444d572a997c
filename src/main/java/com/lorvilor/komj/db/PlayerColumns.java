/*
 * Lists the ZPLAYER column names for queries, with Z_PK first and then the same columns that
 * Player writes, and builds a NUMBER label through Strings.joinKeyValue.
 */
package com.lorvilor.komj.db;

import com.lorvilor.komj.storage.Strings;

public class PlayerColumns {
    public static final String[] COLUMNS = new String[]{
            "Z_PK",
            "ALL_CHAPTERS_COMPLETED",
            "ALL_STARS_COLLECTED",
            "DATE_SELECTED",
            "IS_MALE",
            "LAST_BOOK_ROW_SELECTED",
            "LAST_CHAPTER_PLAYED",
            "LEVEL",
            "NAME",
            "NUM_ANSWERS",
            "NUMBER",
            "NUM_CORRECT_ANSWERS",
            "UUID",
    };

    public static final String numberLabel(int value) {
        return Strings.joinKeyValue("NUMBER", value);
    }
}
