/*
 * Bundles an operand with a chart style and a size; text returns null, so it supplies no label of
 * its own.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class Chart implements Labelled {
    private ChartData operand;
    private ChartStyle style;
    private int size;
    /**
     * Keeps all three arguments as given, with no checks on any of them.
     */
    public Chart(ChartData operand, ChartStyle style, int size) {
        this.operand = operand;
        this.style = style;
        this.size = size;
    }

    public ChartData getOperand() {
        return operand;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public ChartStyle getStyle() {
        return style;
    }

    public int getSize() {
        return size;
    }
}
