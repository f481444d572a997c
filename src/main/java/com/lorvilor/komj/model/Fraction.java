package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Numerator and denominator are stored unchecked, so a zero denominator is accepted.
 */
public class Fraction implements Captioned {

    private ChartData operand;
    private int numerator;
    private int denominator;

    public Fraction(ChartData operand, int numerator, int denominator) {
        this.operand = operand;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public ChartData getOperand() {
        return operand;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    @Override
    public int hashCode() {
        // The hash comes from the operand alone, so a null operand throws here.
        return (int)operand.hashCode();
    }
}
