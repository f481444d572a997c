/*
 * Holds an operator with a left and a right operand and a size for each side, all read back
 * through getters.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class OperatorExpression implements Captioned {
    private Operator operator;
    private ChartData left;
    private ChartData right;
    private int leftSize;
    private int rightSize;

    public OperatorExpression(Operator operator, ChartData left, ChartData right, int leftSize, int rightSize) {
        this.operator = operator;
        this.left = left;
        this.right = right;
        this.leftSize = leftSize;
        this.rightSize = rightSize;
    }

    public Operator getOperator() {
        return operator;
    }

    /**
     * Returns null, so the expression supplies no caption text of its own.
     */
    @Override
    public String text(Context context) {
        return null;
    }

    public ChartData getLeft() {
        return left;
    }

    public ChartData getRight() {
        return right;
    }

    public int getLeftSize() {
        return leftSize;
    }

    public int getRightSize() {
        return rightSize;
    }
}
