/*
 * Shows a product and one factor and asks for the other factor p, which is 1 to 4. Excluding p
 * from 1 to 4 leaves exactly three candidates for the wrong answers.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ProductChoiceQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class SplitDivideProblem extends Problem {

    @Override
    protected void generate() {

        long p = RandomSequence.startingAt(1).setTo(4)
                .next();

        // keeps p * screws at most 8
        long screws =
                RandomSequence.startingAt(2).setTo(
                        Math.min(4, 8 / p))
                        .next();

        long choices[] = RandomSequence.startingAt(1).setTo(4)
                .exclude(p).nextBatch(3);
        setSolution(p);
        setWrongAnswers(choices);

        long answer = p * screws;
        setProblem(new ProductChoiceQuestion(answer, screws));
    }
}
