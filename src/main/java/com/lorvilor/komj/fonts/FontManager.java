/*
 * Maps each text role to one of Android's built-in typefaces through one shared instance from
 * getInstance. Every getter ignores its Context and returns a fixed face, so roles overlap: plain
 * bold for getTypeface, number, regular and value; plain default for text, light and caption; bold
 * serif for title and medal; bold italic for highlight.
 */
package com.lorvilor.komj.fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces of the app's texts, one per role.
 */
public class FontManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final FontManager INSTANCE = new FontManager();

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public Typeface getTextTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    public Typeface getTitleTypeface(Context context) {
        return Typeface.create(Typeface.SERIF, Typeface.BOLD);
    }

    public Typeface getNumberTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public Typeface getHighlightTypeface(Context context) {
        return Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
    }

    public Typeface getRegular(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public Typeface getLight(Context context) {
        return Typeface.DEFAULT;
    }

    public Typeface getMedalFont(Context context) {
        return Typeface.create(Typeface.SERIF, Typeface.BOLD);
    }

    public Typeface getCaptionFont(Context context) {
        return Typeface.DEFAULT;
    }

    public Typeface getValueFont(Context context) {
        return Typeface.DEFAULT_BOLD;
    }
}
