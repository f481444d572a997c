/*
 * Holds one answer whose kind is marked by flags; only ofOperand builds one here, and toString
 * picks the text from the first flag that is set.
 */
package com.lorvilor.komj.model;

public class Answer {

    private long number;
    private String text;
    private ChartData operand;
    private boolean numeric;
    private boolean textual;
    private boolean operandFlag;
    private boolean powerFlag;
    private boolean locked;
    private boolean hidden;
    private Power power;

    /**
     * Private, so answers come only from static factories such as ofOperand, each of which sets
     * the matching flag.
     */
    private Answer() {
        // use static factory methods
    }

    /**
     * Sets operandFlag so toString takes the operand branch; the other flags stay false and number
     * stays 0.
     */
    public static Answer ofOperand(ChartData operand) {
        Answer a = new Answer();
        a.operand = operand;
        a.operandFlag = true;
        return a;
    }


    public long getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public ChartData getOperand() {
        return operand;
    }

    public boolean isNumeric() {
        return numeric;
    }

    public boolean isTextual() {
        return textual;
    }

    public boolean isOperandFlag() {
        return operandFlag;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Checks numeric, then operandFlag, then powerFlag, then textual; an answer with none of them
     * set throws a RuntimeException.
     */
    @Override
    public String toString() {
        if (numeric) {
            return Long.toString(number);
        } else if (operandFlag) {
            return operand.toString();
        } else if (powerFlag) {
            return power.toString();
        } else if (textual) {
            return text;
        } else {
            throw new RuntimeException("Internal error");
        }
    }
}
