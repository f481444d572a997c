/*
 * Shows 1 to 5 dots and asks for twice as many. The answer is 2 to 10, and the wrong answers come
 * from 1 to 10 without it.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.DotsQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class TwiceProblem extends Problem {

    @Override
    protected void generate() {

        long numberA = RandomSequence.startingAt(1).setTo(5)
                .next();

        long numberB = numberA * 2;

        setSolution(numberB);

        setWrongAnswers(RandomSequence.startingAt(1).setTo(10)
                .exclude(numberB)
                .nextBatch(3));

        DotsQuestion problem = new DotsQuestion((int) numberA, R.string._TWICE_AS_MANY);
        setProblem(problem);
    }
}
