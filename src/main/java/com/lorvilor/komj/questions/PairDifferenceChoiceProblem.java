/*
 * Hides one of the two addends, each with an even chance, while both totals and differences stay
 * visible.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.util.RandomRange;

public class PairDifferenceChoiceProblem extends PairDifferenceProblem {

    @Override
    protected void chooseAnswer() {
        if (RandomRange.coinFlip()) {
            answer = firstAddend;
            firstAddendText = "?";
        } else {
            answer = secondAddend;
            secondAddendText = "?";
        }
    }
}
