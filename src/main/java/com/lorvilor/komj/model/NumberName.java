/*
 * Labels a number with its word, whose resource id comes from NumberWords and is read from the
 * context's resources on each call.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.util.NumberWords;

public class NumberName implements Labelled {
    private long number;
    public NumberName(long number) {
        this.number = number;
    }
    @Override
    public String text(Context context) {
        int resId = NumberWords.getWordResId(number);
        return context.getResources().getString(resId);
    }
}
