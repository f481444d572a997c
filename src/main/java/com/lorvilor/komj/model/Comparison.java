/*
 * Holds the three numbers and the operator of a claim to be judged, all fixed at construction.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * The claim "first operation second = third", to be judged true or false. It has no caption:
 * text always returns null.
 */
public class Comparison implements Captioned {

    private long first;
    private long second;
    private long third;
    private Operator operation;

    /**
     * Stores the operator as given; for example 3, 4 and 7 with an adding operator state 3 + 4 =
     * 7, which is true, while a third of 8 makes it false.
     */
    public Comparison(long first, long second, long third, Operator o)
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
