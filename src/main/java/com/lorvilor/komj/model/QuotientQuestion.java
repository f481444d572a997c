/*
 * Value holder for a division figure: the constructor stores the total and jarIndex unchanged, and
 * the getters read them back.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A total number of tomatoes and one jar holding jarIndex of them; the question asks how many
 * jars the total fills.
 */
public class QuotientQuestion implements Captioned {
    private long total;
    /**
     * Nothing checks that jarIndex divides total; both are stored as given.
     */
    private long jarIndex;

    public QuotientQuestion(long total, long jarIndex) {
        this.total = total;
        this.jarIndex = jarIndex;
    }

    public long getTotal() {
        return total;
    }

    public long getJarIndex() {
        return jarIndex;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
