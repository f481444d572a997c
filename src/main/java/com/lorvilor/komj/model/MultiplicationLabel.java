/*
 * Labels a product as left, the localized multiplication sign, and right.
 */
package com.lorvilor.komj.model;

import android.content.Context;
import android.content.res.Resources;

import com.lorvilor.komj.R;

public class MultiplicationLabel implements Labelled {

    private long left;
    private long right;

    public MultiplicationLabel(long left, long right) {
        this.left = left;
        this.right = right;
    }
    @Override
    public String text(Context context) {
        Resources resources = context.getResources();
        String symbol = resources.getString(R.string._MULT_SIGN);
        // Single spaces separate the parts, so 3 and 4 give 3, a space, the sign, a space, and 4.
        return Long.toString(left)+" "+symbol+" "+Long.toString(right);
    }
}
