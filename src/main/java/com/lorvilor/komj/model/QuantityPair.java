package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Holds two cards by reference; text always returns null, so this supplies no caption.
 */
public class QuantityPair implements Captioned {
    private Card first;
    private Card second;
    public QuantityPair(Card first, Card second) {
        this.first = first;
        this.second = second;
    }

    public Card getFirst() {
        return first;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public Card getSecond() {
        return second;
    }
}
