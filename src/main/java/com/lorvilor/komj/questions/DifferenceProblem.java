/*
 * Shows two different numbers from 1 to 6 and asks for their difference. Because a ≠ b, the answer
 * is between 1 and 5, and the wrong answers come from that same range without it.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.Sequence;
import com.lorvilor.komj.util.RandomSequence;

public class DifferenceProblem extends Problem {

    @Override
    protected void generate() {

        long a = RandomSequence.startingAt(1).setTo(6)
                .next();

        long b = RandomSequence.startingAt(1).setTo(6)
                .exclude(a)
                .next();

        long diff = Math.abs(a - b);

        setSolution(diff);
        setWrongAnswers(RandomSequence.startingAt(1).setTo(5)
                .exclude(diff)
                .nextBatch(3));

        setProblem(new Sequence(new long[]{a, b}, R.string._DIFFERENCE));
    }
}
