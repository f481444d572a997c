/*
 * Shows b minus (b − a) and asks for the result a. b is drawn above a, so for a = 3 and b = 8 the
 * expression is "8 − 5". The wrong answers come from 2 to 10 without a.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ExpressionBuilder;
import com.lorvilor.komj.model.Operator;
import com.lorvilor.komj.util.RandomSequence;

public class SubtractionSumProblem extends Problem {

    @Override
    protected void generate() {

        // a is the answer
        long a = RandomSequence.startingAt(1).setTo(9)
                .next();

        // b is always greater than a, so b - a stays positive
        long b = RandomSequence.startingAt(a + 1).setTo(10)
                .next();

        setSolution(a);

        long[] wrong =
                RandomSequence.startingAt(2).setTo(10)
                        .exclude(a)
                        .nextBatch(3);

        setWrongAnswers(wrong);

        setProblem(
                new ExpressionBuilder()
                        .left(b)
                        .right(b - a)
                        .operation(Operator.SUBTRACTION)
                        .build());
    }
}
