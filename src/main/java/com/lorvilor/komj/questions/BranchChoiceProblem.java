/*
 * Hides one of the four formula parts chosen at random. Two coin flips give each of partA, partB,
 * partC and partD a one-in-four chance. The chosen value becomes hiddenValue and its text is
 * replaced by "?".
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.util.RandomRange;

public class BranchChoiceProblem extends FormulaQuestion {

    @Override
    protected void prepareHidden() {

        if (RandomRange.coinFlip()) {

            if (RandomRange.coinFlip()) {
                hiddenValue = partA;
                textA = "?";
            } else {
                hiddenValue = partB;
                textB = "?";
            }
        } else {

            if (RandomRange.coinFlip()) {
                hiddenValue = partC;
                textC = "?";
            } else {
                hiddenValue = partD;
                textD = "?";
            }
        }
    }
}
