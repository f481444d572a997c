/*
 * Shows a subtraction as apples and asks the player to pick the matching written expression. The
 * three wrong expressions are other subtractions whose results differ from the correct one.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ApplesQuestion;
import com.lorvilor.komj.util.RandomSequence;

import java.util.ArrayList;
import java.util.List;

public class DifferenceListProblem extends Problem {

    @Override
    protected void generate() {

        // Find p and q of the subtraction p - q
        long p = RandomSequence.startingAt(2).setTo(5)
                .next();

        // q runs from 1 to p − 1, so the difference is between 1 and 4.
        long q = RandomSequence.startingAt(1).setTo(p - 1).next();

        String problem = p + " \u2212 " + q;

        setSolution(problem);

        // These are the results of the wrong expressions, drawn from 1 to 4 with the true
        // difference left out.
        long[] wrongValues =
                RandomSequence.startingAt(1).setTo(4)
                        .exclude(p - q)
                        .nextBatch(3);

        List<String> answers = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            // a starts one above the wanted result, so b = a − result is at least 1. For a result
            // of 3, a is 4 or 5, giving "4 − 1" or "5 − 2".
            long a = RandomSequence.startingAt(1 + wrongValues[i]).setTo(5).next();
            long b = a - wrongValues[i];
            answers.add(a + " \u2212 " + b);
        }
        setWrongAnswers(answers);

        ApplesQuestion solution = new ApplesQuestion(p, q);
        setProblem(solution);
    }
}
