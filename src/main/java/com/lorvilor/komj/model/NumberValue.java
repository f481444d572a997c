/*
 * An Expression holding one long; its text and toString both come from NumberText.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.util.NumberText;

public class NumberValue extends Expression {

    private long value;

    public NumberValue(long value) {
        super();
        this.value = value;
    }

    @Override
    public String text(Context context) {
        return toString();
    }

    /**
     * Zero counts as not negative.
     */
    public boolean isNegative() {
        return (value < 0);
    }

    public long getValue() {
        return value;
    }

    public String toString() {
        return NumberText.toText(value);
    }
}
