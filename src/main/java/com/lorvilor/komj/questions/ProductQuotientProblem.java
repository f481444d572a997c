/*
 * Shows the product m divided by q and asks for the other factor p. For q = 3 and p = 4, m is 12
 * and the answer is 4. The wrong answers come from 1 to 5 without p.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.QuotientQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class ProductQuotientProblem extends Problem {

    @Override
    protected void generate() {

        // p * q = m
        // m / p = q
        // m / q = p

        long q = RandomSequence.startingAt(2).setTo(5)
                .next();

        long p = RandomSequence.startingAt(2).setTo(5)
                .next();

        setSolution(p);
        setWrongAnswers(RandomSequence.startingAt(1).setTo(5)
                .exclude(p)
                .nextBatch(3));

        long m = q * p;
        setProblem(new QuotientQuestion(m, q));
    }
}
