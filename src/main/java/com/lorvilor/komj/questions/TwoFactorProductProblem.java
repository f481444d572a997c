/*
 * Shows two factors from 2 to 5 and asks for their product, which is 4 to 25. The three wrong
 * answers come from 1 to 25 without it.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ProductPairQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class TwoFactorProductProblem extends Problem {

    @Override
    protected void generate() {

        long productA = RandomSequence.startingAt(2).setTo(5)
                .next();

        long productB = RandomSequence.startingAt(2).setTo(5)
                .next();
        long product = productA * productB;

        setSolution(product);

        setWrongAnswers(RandomSequence.startingAt(1).setTo(25)
                .exclude(product).nextBatch(3));

        ProductPairQuestion problem = new ProductPairQuestion(productA, productB);
        setProblem(problem);
    }
}
