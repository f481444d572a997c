/*
 * Holds a fixed table of the supported languages and a linear search that maps a code back to its
 * table position.
 */
package com.lorvilor.komj.text;

/**
 * The languages the app ships texts for, each with its name in its own language and its code
 * (the lang_code of its values folder).
 */
public class Languages {

    /**
     * Order matters: indexOf returns positions in this array, so English is 0 and Svenska is 1.
     */
    public static final Language[] LANGUAGES = {
            new Language("English", "en"),
            new Language("Svenska", "sv")
    };

    /**
     * The index of the language with the given code, or -1 when none has it.
     */
    public static int indexOf(String code) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            // The match is exact and case-sensitive; a null code never equals a stored code, so it
            // yields -1 rather than throwing.
            if (LANGUAGES[i].getCode().equals(code)) {
                return i;
            }
        }
        return -1;
    }

    public static class Language {

        private final String name;
        private final String code;

        Language(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
