/*
 * Shows two different numbers from 1 to 5 as a pair of finger counts and asks for their
 * difference. The answer is between 1 and 4, and the wrong answers come from 1 to 5 without it.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.FingerPair;
import com.lorvilor.komj.util.RandomSequence;

public class DifferenceTableProblem extends Problem {

    @Override
    protected void generate() {

        long a = RandomSequence.startingAt(1).setTo(5)
                .next();

        long b = RandomSequence.startingAt(1).setTo(5)
                .exclude(a)
                .next();

        long diff = Math.abs(a - b);

        setSolution(diff);
        setWrongAnswers(RandomSequence.startingAt(1).setTo(5)
                .exclude(diff)
                .nextBatch(3));

        setProblem(new FingerPair(a, b, R.string._DIFFERENCE));
    }
}
