/*
 * Writes a long as digits, with the SUBTRACTION operator's symbol in front of negative values
 * instead of a plain hyphen; -7 becomes that symbol followed by 7.
 */
package com.lorvilor.komj.util;

import com.lorvilor.komj.model.Operator;

public class NumberText {
    public static String toText(long number) {
        String text;
        if (number < 0) {
            text = Operator.SUBTRACTION.getSymbol() + Long.toString(-number);
        } else {
            text = Long.toString(number);
        }
        return text;
    }
}
