package com.lorvilor.komj.model;

import android.content.Context;

import java.util.List;

/**
 * Holds a list of numbers by reference along with a shuffled flag; text always returns null.
 */
public class ItemList implements Captioned {
    private List<Long> items;
    private boolean shuffled;
    public ItemList(List<Long> items, boolean shuffled) {
        this.items = items;
        this.shuffled = shuffled;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public List<Long> getItems() {
        return items;
    }

    public boolean isShuffled() {
        return shuffled;
    }
}
