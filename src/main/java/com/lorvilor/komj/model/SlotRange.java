package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.activities.FruitType;

/**
 * A range from one fruit type and value to another over a number of steps. Values are stored
 * unchecked, and text always returns null.
 */
public class SlotRange implements Captioned {
    private FruitType fromItem;
    private long fromValue;
    private FruitType toItem;
    private long toValue;
    private int steps;
    public SlotRange(FruitType fromItem, long fromValue, FruitType toItem, long toValue, int steps) {
        this.fromItem = fromItem;
        this.fromValue = fromValue;
        this.toItem = toItem;
        this.toValue = toValue;
        this.steps = steps;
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

    public int getSteps() {
        return steps;
    }
}
