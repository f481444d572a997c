/*
 * Holds one or two answers and how they are joined, all fixed at construction; isSingle picks the
 * form by whether the second answer is null, and text builds the caption from that form.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Two answers joined by an operator (or by "=" when equals), or a single answer alone.
 */
public class ExpressionModel implements Captioned {
    private Answer numerator;
    private Operator operator;
    private boolean equals;
    private Answer denominator;

    public ExpressionModel(Answer numerator, Operator operator, boolean equals, Answer denominator) {
        this.numerator = numerator;
        this.operator = operator;
        this.equals = equals;
        this.denominator = denominator;
    }

    /**
     * A single answer, with no operator and no second answer.
     */
    public ExpressionModel(Answer single) {
        this(single, null, false, null);
    }

    public Answer getNumerator() {
        return numerator;
    }

    public Operator getOperator() {
        return operator;
    }

    public boolean isEquals() {
        return equals;
    }

    public Answer getDenominator() {
        return denominator;
    }

    public boolean isSingle() {
        return denominator == null;
    }

    @Override
    public String text(Context context) {
        if (isSingle()) {
            return numerator.toString();
        }
        // When equals is true the operator is never read, so it may be null; answers 3 and 5 with
        // equals give "3 = 5", and otherwise the operator's localized symbol goes between them.
        String sign = equals ? "=" : operator.getLocalizedSymbol(context);
        return numerator + " " + sign + " " + denominator;
    }
}
