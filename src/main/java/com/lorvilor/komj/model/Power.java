/*
 * Holds a base, an exponent and a value; instances order by value and print as the base or a
 * bracketed label, with an optional exponent.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class Power implements Labelled, Captioned, Comparable {

    private long base;
    private long exponent;
    private long value;
    private boolean explicit;
    private String label;

    public int compareValues(Power that) {
        if (this.value > that.getValue()) return 1;
        if (this.value < that.getValue()) return -1;
        return 0;
    }

    public String text(Context context) {
        return toString();
    }

    public boolean isExponentVisible() {
        // The exponent is hidden only when explicit is set and the exponent is 1.
        return (!explicit) || (exponent != 1);
    }

    public long getValue() {
        return value;
    }

    /**
     * Casts its argument to Power, so comparing with any other type throws ClassCastException.
     */
    public int compareTo(Object obj) {
        Power that = (Power)obj;
        return compareValues(that);
    }

    @Override
    public int hashCode() {
        // Base 2 with exponent 3 gives 31*3+2 = 95.
        return (int) ((31 * exponent) + base);
    }

    @Override
    public String toString() {
        // Label x, explicit, with exponent 1 prints (x); base 2 with exponent 3 prints 2^3.
        StringBuilder s = new StringBuilder();
        if (label != null) {
            s.append("("); s.append(label); s.append(")");
        } else {
            s.append(base);
        }
        if (isExponentVisible()) {
            s.append("^"); s.append(exponent);
            s.toString();
        }
        return s.toString();
    }
}
