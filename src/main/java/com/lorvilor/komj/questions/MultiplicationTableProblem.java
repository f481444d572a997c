package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ExpressionBuilder;
import com.lorvilor.komj.model.Operator;
import com.lorvilor.komj.util.RandomSequence;

public class MultiplicationTableProblem extends Problem {

    @Override
    protected void generate() {

        // Either factor can be 0, so the product ranges from 0 to 100.
        long a = RandomSequence.startingAt(0).setTo(10)
                .next();

        long b = RandomSequence.startingAt(0).setTo(10)
                .next();

        long problem = a * b;

        setProblem(
                new ExpressionBuilder()
                        .left(a)
                        .right(b)
                        .operation(Operator.MULTIPLICATION)
                        .spaced()
                        .build());
        setSolution(problem);

        // A product of 0 lies outside 1 to 100, so excluding it then removes nothing.
        setWrongAnswers(RandomSequence.startingAt(1).setTo(100)
                .exclude(problem)
                .nextBatch(3));
    }
}
