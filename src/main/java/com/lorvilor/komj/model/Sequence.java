/*
 * Holds a row of values with an optional title resource, and captions it with the _HOW_MANY string
 * whatever the values are.
 */
package com.lorvilor.komj.model;

import android.content.Context;
import android.content.res.Resources;

import com.lorvilor.komj.R;

public class Sequence implements Captioned {
    private long[] values;
    private int titleResId;

    /**
     * Fills n slots with qty, so n 3 and qty 4 give {4, 4, 4}, with no title (-1).
     */
    public Sequence(long n, long qty) {
        // n is narrowed to int for the array size, and a negative n throws
        // NegativeArraySizeException.
        long[] vals = new long[(int)n];
        for (int i=0; i<n; i++) {
            vals[i] = qty;
        }
        this.values = vals;
        this.titleResId = -1;
    }

    public Sequence(long[] values, int titleResId) {
        this.values = values;
        this.titleResId = titleResId;
    }

    @Override
    public String text(Context context) {
        Resources r = context.getResources();
        return r.getString(R.string._HOW_MANY);
    }

    public long[] getValues() {
        return values;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public int hashCode() {
        // Sums the values, adding each into an int, so {2, 3, 5} and {5, 5} both give 10 whatever
        // their order.
        int hash = 0;
        for (int i=0; i<values.length; i++) {
            hash += values[i];
        }
        return hash;
    }
}
