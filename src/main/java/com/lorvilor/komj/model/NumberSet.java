/*
 * Describes a set of numbers by a count, an order flag and a distinctness flag, plus the item
 * array, which is kept and returned by reference.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class NumberSet implements Captioned {
    private long count;
    private boolean ascending;
    private boolean distinct;
    private long[] items;
    private int hash;

    public NumberSet(long count, boolean ascending, boolean distinct, long[] items) {
        this.count = count;
        this.ascending = ascending;
        this.distinct = distinct;
        this.items = items;
        // The cast binds to count, so the multiply is done in int; count 5, ascending and distinct
        // gives 500 + 10 + 1 = 511.
        this.hash = (int) count*100;
        if (ascending) this.hash += 10;
        if (distinct) this.hash += 1;
    }

    public long getCount() {
        return count;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public boolean isAscending() {
        return ascending;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public long[] getItems() {
        return items;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
