/*
 * Holds a dot count and the string resource id of its label, both fixed at construction; text
 * always returns null, so the label comes only through getLabel.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A number of dots under a label, given as a string resource id.
 */
public class DotsQuestion implements Captioned {
    private int count;
    private int label;

    public DotsQuestion(int count, int label) {
        this.count = count;
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public int getLabel() {
        return label;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
