/*
 * Hides one of the two totals, chosen by a coin flip, making it the answer and showing "?" in its
 * place.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.util.RandomRange;

public class HiddenValueFormulaQuestion extends FormulaQuestion {

    @Override
    protected void prepareHidden() {
        boolean left = RandomRange.coinFlip();

        if ( left ) {
            hiddenValue = total;
            textTotal = "?";
        } else {
            hiddenValue = total2;
            textTotal2 = "?";
        }
    }
}
