/*
 * Holds a from group and a to group of fruit, each a FruitType with a count, plus a title resource
 * id, all fixed at construction and read back through one getter each.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.activities.FruitType;

/**
 * Two groups of fruit, a type and a count each, under a title string resource (-1 for none).
 * Values are stored unchecked, and text always returns null.
 */
public class FruitPair implements Captioned {
    private FruitType fromItem;
    private long fromValue;
    private FruitType toItem;
    private long toValue;
    private int titleResId;
    /**
     * Arguments alternate type and count for each group, so swapping the groups means swapping
     * both pairs; a titleResId of -1 must be checked for before it is used as a resource.
     */
    public FruitPair(FruitType fromItem, long fromValue, FruitType toItem, long toValue, int titleResId) {
        this.fromItem = fromItem;
        this.fromValue = fromValue;
        this.toItem = toItem;
        this.toValue = toValue;
        this.titleResId = titleResId;
    }

    public FruitType getFromItem() {
        return fromItem;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public long getFromValue() {
        return fromValue;
    }

    public FruitType getToItem() {
        return toItem;
    }

    public long getToValue() {
        return toValue;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
