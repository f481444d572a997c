/*
 * Pairs an operand with a count for reading back; text returns null, so it gives no label.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class OperandCount implements Labelled {

    private ChartData operand;
    private int count;
    public OperandCount(ChartData operand, int count) {
        this.operand = operand;
        this.count = count;
    }

    public ChartData getOperand() {
        return operand;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int getCount() {
        return count;
    }
}
