/*
 * Lists the operators, each with an index, a plain symbol, a display symbol and whether it takes
 * two operands; SQUARED and SQUARE_ROOT are the unary ones.
 */
package com.lorvilor.komj.model;

import android.content.Context;
import android.content.res.Resources;

import com.lorvilor.komj.R;

public enum Operator {
    ADDITION(0, "+", "+", true),
    SUBTRACTION(1, "\u2212", "\u2212", true),
    MULTIPLICATION(2, "\u00d7", "\u00d7", true),
    DIVISION(3, "/", "\u00f7", true),
    SQUARED(4, "2", "2", false),
    SQUARE_ROOT(5, "R", "R", false);

    private final String symbol;
    private final int index;
    private final boolean binary;
    private final String displaySymbol;

    Operator(int index, String symbol, String displaySymbol, boolean binary) {
        this.index = index;
        this.symbol = symbol;
        this.binary = binary;
        this.displaySymbol = displaySymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Only MULTIPLICATION reads the _MULT_SIGN resource; every other operator returns its plain
     * symbol rather than its display symbol, so DIVISION gives /.
     */
    public String getLocalizedSymbol(Context context) {

        if (this == MULTIPLICATION) {
            Resources resources = context.getResources();
            return resources.getString(R.string._MULT_SIGN);
        } else {
            return getSymbol();
        }
    }
}
