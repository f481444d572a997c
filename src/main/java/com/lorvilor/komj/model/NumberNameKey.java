/*
 * Captions a number with the word string that NumberWords maps it to.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.util.NumberWords;

public class NumberNameKey implements Captioned {
    private long number;
    public NumberNameKey(long number) {
        this.number = number;
    }
    @Override
    public String text(Context context) {
        int resId = NumberWords.getWordResId(number);
        return context.getResources().getString(resId);
    }

    /**
     * Keeps the low 32 bits of the number, so 12 hashes to 12.
     */
    @Override
    public int hashCode() {
        return (int) number;
    }
}
