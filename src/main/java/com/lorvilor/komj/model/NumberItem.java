/*
 * Wraps a long as a label whose text, toString and equality all follow the value; NumberText does
 * the formatting.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.util.NumberText;

public class NumberItem implements Labelled {
    private long value;

    public NumberItem(long value) {
        this.value = value;
    }

    /**
     * Builds one item per value in the same order, so an empty array yields an empty array.
     */
    public static NumberItem[] ofValues(long[] itemValues) {
        NumberItem[] items = new NumberItem[itemValues.length];
        for (int i=0; i<itemValues.length; i++) {
            items[i] = new NumberItem(itemValues[i]);
        }
        return items;
    }

    @Override
    public String text(Context context) {
        return toString();
    }

    /**
     * Equal only to another NumberItem with the same value; hashCode uses Long's hash, so equal
     * items hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NumberItem)) {
            return false;
        }
        NumberItem that = (NumberItem) obj;
        return (this.value == that.value);
    }

    @Override
    public int hashCode() {
        return Long.valueOf(value).hashCode();
    }

    @Override
    public String toString() {
        return NumberText.toText(value);
    }
}
