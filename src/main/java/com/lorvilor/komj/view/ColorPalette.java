/*
 * Supplies fixed opaque ARGB colours for text and icon roles; several roles return one shared
 * value, so they always match.
 */
package com.lorvilor.komj.view;

import android.graphics.Color;

/**
 * The colours of the app's texts and icons. Book colours come from RowColor.
 */
public class ColorPalette {

    /**
     * Shared by the text, primary, normal-text and label roles; changing it recolours all four at
     * once.
     */
    private static final int BROWN = 0xff5c3a1e;

    public static int getTextColor() {
        return BROWN;
    }

    public static int getPlayButtonColor() {
        return Color.WHITE;
    }

    public static int getPrimaryColor() {
        return BROWN;
    }

    public static int getInactiveColor() {
        return Color.GRAY;
    }

    public static int getNormalText() {
        return BROWN;
    }

    public static int getSelectedText() {
        return 0xffc62828;
    }

    public static int getHighlightColor() {
        return 0xffffb300;
    }

    public static int getLabelColor() {
        return BROWN;
    }
}
