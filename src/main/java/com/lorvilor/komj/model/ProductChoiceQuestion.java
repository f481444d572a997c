/*
 * Value holder for a sharing figure: the constructor stores both counts and the getters read them
 * back.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A number of items shared between a number of groups; the question asks how many each gets.
 */
public class ProductChoiceQuestion implements Captioned {
    /**
     * Nothing checks that itemCount divides evenly by groupCount; both are stored as given.
     */
    private long itemCount;
    private long groupCount;

    public ProductChoiceQuestion(long itemCount, long groupCount) {
        this.itemCount = itemCount;
        this.groupCount = groupCount;
    }

    public long getItemCount() {
        return itemCount;
    }

    public long getGroupCount() {
        return groupCount;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
