/*
 * Makes an equal-or-not-equal question. It picks a random operator and builds operands a and b and
 * a result c so that a op b = c; on a coin flip c is then replaced by a different value. The
 * prompt is that comparison, the two options are the equals and not-equal signs, and the answer
 * index points at equals when the equation holds.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Operator;
import com.lorvilor.komj.model.Comparison;
import com.lorvilor.komj.model.SymbolLabel;
import com.lorvilor.komj.util.RandomRange;
import com.lorvilor.komj.util.RandomSequence;

public class ArithmeticQuestion extends Problem {

    @Override
    protected void generate() {
        boolean comparisonEqual = RandomRange.coinFlip();
        int opCode = (int) RandomSequence.startingAt(0).setTo(3).next();

        long a;
        long b;
        long c;
        Operator op;
        if (opCode == 0) {
            // Addition works backwards from the sum: with c = 7 and a = 3, b becomes 4, so a + b
            // equals c before any replacement.
            c = RandomSequence.startingAt(2).setTo(10).next();
            a = RandomSequence.startingAt(1).setTo(c - 1).next();
            b = c - a;
            if (!comparisonEqual) {
                c = RandomSequence.startingAt(2).setTo(10).exclude(c).next();
            }
            op = Operator.ADDITION;
        } else if (opCode == 1) {
            // Subtraction draws the difference first and then a minuend above it, so b = a - c is
            // at least 1; e.g. c = 4 and a = 9 give b = 5.
            c = RandomSequence.startingAt(1).setTo(9).next();
            a = RandomSequence.startingAt(c + 1).setTo(10).next();
            b = a - c;
            if (!comparisonEqual) {
                c = RandomSequence.startingAt(1).setTo(9).exclude(c).next();
            }
            op = Operator.SUBTRACTION;
        } else if (opCode == 2) {
            a = RandomSequence.startingAt(1).setTo(10).next();
            b = RandomSequence.startingAt(1).setTo(10).next();

            if (comparisonEqual) {
                c = a * b;
            } else {
                // For a false comparison, one factor is replaced by a different value, so c stays
                // a product but not a * b; e.g. a = 3, b = 4 and a draw of 6 in place of b give c
                // = 18.
                if (RandomRange.coinFlip()) {
                    c = RandomSequence.startingAt(1).setTo(10).exclude(b).next() * a;
                } else {
                    c = RandomSequence.startingAt(1).setTo(10).exclude(a).next() * b;
                }
            }
            op = Operator.MULTIPLICATION;
        } else if (opCode == 3) {
            // Division builds the dividend as b * c so that a / b is exact, and b starts at 1 so
            // there is no division by zero.
            b = RandomSequence.startingAt(1).setTo(10).next();
            c = RandomSequence.startingAt(0).setTo(10).next();
            a = b * c;
            if (!comparisonEqual) {
                c = RandomSequence.startingAt(0).setTo(10).exclude(c).next();
            }
            op = Operator.DIVISION;
        } else {
            a = 0;
            b = 0;
            c = 0;
            op = null;
        }

        setPrompt(new Comparison(a, b, c, op));
        // Index 0 matches the first option, the equals sign, and index 1 the not-equal sign.
        // shuffleChoices runs after both the answer and the options are set.
        if (comparisonEqual) {
            setAnswerIndex(0);
        } else {
            setAnswerIndex(1);
        }
        setOptions(new Labelled[] { new SymbolLabel("="), new SymbolLabel("\u2260") });

        shuffleChoices();
    }

}
