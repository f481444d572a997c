/*
 * Hides one total or one difference of the two subtractions. Two coin flips give each of the four
 * values a one-in-four chance, and the addends stay visible.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.util.RandomRange;

public class PairDifferenceBranchProblem extends PairDifferenceProblem {

    @Override
    protected void chooseAnswer() {
        if (RandomRange.coinFlip()) {

            if (RandomRange.coinFlip()) {
                answer = firstTotal;
                firstTotalText = "?";
            } else {
                answer = firstDiff;
                firstDiffText = "?";
            }
        } else {
            if (RandomRange.coinFlip()) {
                answer = secondTotal;
                secondTotalText = "?";
            } else {
                answer = secondDiff;
                secondDiffText = "?";
            }
        }
    }
}
