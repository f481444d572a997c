/*
 * Shows two factors, 2 to 5 and 1 to 6, and asks for their product of at most 30. The three wrong
 * answers come from 1 to 30 without it.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Sequence;
import com.lorvilor.komj.util.RandomSequence;

public class ProductProblem extends Problem {

    @Override
    protected void generate() {

        long productA = RandomSequence.startingAt(2).setTo(5)
                .next();

        long productB = RandomSequence.startingAt(1).setTo(6)
                .next();

        long product = productA * productB;

        setSolution(product);

        setWrongAnswers(RandomSequence.startingAt(1).setTo(30)
                .exclude(product).nextBatch(3));

        Sequence problem = new Sequence(productA, productB);
        setProblem(problem);
    }
}
