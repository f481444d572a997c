/*
 * An option whose caption is a plain string kept as given; text and toString both return that
 * string, and the Context is ignored.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class SymbolLabel implements Labelled {
    private String text;

    public SymbolLabel(String s)
    {
        this.text = s;

    }

    /**
     * Caption is the stored string itself, so a null text gives null.
     */
    @Override
    public String text(Context context) {
        return toString();
    }

    public String toString()
    {
        return text;
    }
}
