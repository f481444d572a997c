/*
 * Maps a fraction onto the integer range from..to and truncates toward zero: from 10 to 20, 0.25
 * gives 12.5 and so 12, and values outside 0..1 extrapolate past the ends.
 */
package com.lorvilor.komj.util;

import com.lorvilor.komj.text.NumberFormatter;

public class LinearScale {
    private int from;
    private int to;
    private int span;

    public LinearScale(int from, int to) {
        this.from = from;
        this.to = to;
        this.span = to - from;
    }

    public int scale(float unitValue) {
        return (int) (unitValue * span + from);
    }

    public String scaleToWord(float unitValue) {
        return NumberFormatter.format(scale(unitValue));
    }
}
