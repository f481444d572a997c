/*
 * Labels with a fixed string built from a long, a string, an array or a collection; both text and
 * toString return it.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import java.util.Collection;

public class TextLabel implements Labelled {
    private String text;
    public TextLabel(long value) {
        this(Long.toString(value));
    }
    public TextLabel(String text) {
        this.text = text;
    }

    /**
     * Copies in the collection's iteration order and casts each element to String, so any element
     * that is not a String throws ClassCastException.
     */
    public static TextLabel[] ofCollection(Collection normalised) {
        String[] arr = new String[normalised.size()];
        int i=0;
        for (Object o : normalised) {
            arr[i++] = (String)o;
        }
        return ofStrings(arr);
    }

    public static TextLabel[] ofStrings(String[] strings) {
        TextLabel[] labels = new TextLabel[strings.length];
        for (int i=0; i<strings.length; i++) {
            labels[i] = new TextLabel(strings[i]);
        }
        return labels;
    }

    @Override
    public String text(Context context) {
        return toString();
    }

    public String toString() {
        return text;
    }
}
