package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A fraction drawn as a pie in a colour, under a title string resource (-1 for none).
 */
public class Fraction implements Captioned {

    private ChartData operand;
    private int titleResId;
    private int color;

    public Fraction(ChartData operand, int titleResId, int color) {
        this.operand = operand;
        this.titleResId = titleResId;
        this.color = color;
    }

    public ChartData getOperand() {
        return operand;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getColor() {
        return color;
    }

    @Override
    public int hashCode() {
        // The hash comes from the operand alone, so a null operand throws here.
        return operand.hashCode();
    }
}
