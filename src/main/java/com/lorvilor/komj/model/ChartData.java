/*
 * A fraction value with structural equality: equals and hashCode use the stored numerator and
 * denominator, and reduced returns a new instance rather than changing this one. text and toString
 * give the same form, so 3/4 gives "3/4".
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.util.Gcd;

/**
 * A fraction: numerator parts filled out of denominator. Equal only with the same numerator and
 * denominator, so 1/2 and 2/4 differ until reduced.
 */
public class ChartData implements Labelled {
    private long numerator;
    private long denominator;

    public ChartData(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public long getNumerator() {
        return numerator;
    }

    public long getDenominator() {
        return denominator;
    }

    /**
     * The same fraction in lowest terms, e.g. 2/4 gives 1/2.
     */
    public ChartData reduced() {
        // A fraction already in lowest terms has gcd 1 and comes back as an equal but new object.
        long gcd = Gcd.gcd(numerator, denominator);
        return new ChartData(numerator / gcd, denominator / gcd);
    }

    @Override
    public String text(Context context) {
        return toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChartData)) {
            return false;
        }
        ChartData that = (ChartData) obj;
        return numerator == that.numerator && denominator == that.denominator;
    }

    @Override
    public int hashCode() {
        // Worked out in long, then cast to int: 1/2 gives 1 * 31 + 2 = 33.
        return (int) (numerator * 31 + denominator);
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
