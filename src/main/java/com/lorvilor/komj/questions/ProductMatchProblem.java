/*
 * Shows a ratio q : r and asks for the matching product label q × r. Each wrong label swaps in
 * another factor, s for q or u for r or both, and the drawing repeats until no wrong product
 * equals a value that would give it away.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.MultiplicationLabel;
import com.lorvilor.komj.model.Ratio;
import com.lorvilor.komj.util.RandomSequence;

public class ProductMatchProblem extends Problem {

    @Override
    protected void generate() {

        long q = RandomSequence.startingAt(2).setTo(5)
                .next();

        long r = RandomSequence.startingAt(2).setTo(5)
                .next();

        setProblem(new Ratio(q, r));
        setSolution(new MultiplicationLabel(q, r));

        long s;

        long u;

        // The loop keeps drawing while s × u equals q × r or s × r equals q × u. For q = 2 and r =
        // 3, s = 3 and u = 2 are rejected because 6 = 6, while s = 4 and u = 1 are kept.
        for (;;) {
            s = RandomSequence.startingAt(1).setTo(5)
                    .exclude(q)
                    .next();

            u = RandomSequence.startingAt(1).setTo(5)
                    .exclude(r)
                    .next();

            long m1 = s * u;
            long m2 = q * r;
            if (m1 != m2) {
                if (s * r != q * u) {
                    break;
                }
            }
        }

        setWrongAnswers(new Labelled[]{
                new MultiplicationLabel(s, r),
                new MultiplicationLabel(q, u),
                new MultiplicationLabel(s, u)
        });
    }
}
