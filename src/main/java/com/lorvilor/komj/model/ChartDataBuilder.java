/*
 * Calls go in order: set minimum and maximum, then randomize, then build. build only copies the
 * fields randomize last set, so calling it first gives 0/0.
 */
package com.lorvilor.komj.model;

import com.lorvilor.komj.util.RandomSequence;

/**
 * Builds a random proper fraction in lowest terms, with its denominator between minimum and
 * maximum.
 */
public class ChartDataBuilder {
    private int minimum;
    private int maximum;
    private long numerator;
    private long denominator;

    public ChartDataBuilder minimum(int minimum) {
        this.minimum = minimum;
        return this;
    }

    public ChartDataBuilder maximum(int maximum) {
        this.maximum = maximum;
        return this;
    }

    /**
     * minimum must be at least 2, so a numerator below the denominator exists.
     */
    public ChartDataBuilder randomize() {
        denominator = RandomSequence.startingAt(minimum).setTo(maximum).next();
        // Only numerators coprime with the denominator are allowed, which keeps the fraction in
        // lowest terms; denominator 6 leaves only 1 or 5.
        numerator = RandomSequence.startingAt(1).setTo(denominator - 1)
                .requireCoprimeWith(denominator).next();
        return this;
    }

    public ChartData build() {
        return new ChartData(numerator, denominator);
    }
}
