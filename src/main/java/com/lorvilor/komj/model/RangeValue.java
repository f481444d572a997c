package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Holds three values and an operator. It has no caption: text always returns null.
 */
public class RangeValue implements Captioned {

    private long first;
    private long second;
    private long third;
    private Operator operation;

    public RangeValue(long first, long second, long third, Operator o)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.operation = o;
    }

    public long getFirst() {
        return first;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public long getSecond() {
        return second;
    }

    public long getThird() {
        return third;
    }

    public Operator getOperation() {
        return operation;
    }
}
