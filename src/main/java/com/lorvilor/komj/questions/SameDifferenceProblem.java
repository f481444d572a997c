/*
 * Shows c and c − b and asks for the dice pair that has the same difference b. Each wrong pair is
 * built the same way around another difference from 1 to 5.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.DicePair;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Sequence;
import com.lorvilor.komj.util.RandomSequence;

public class SameDifferenceProblem extends Problem {

    @Override
    protected void generate() {

        long c = RandomSequence.startingAt(2).setTo(6)
                .next();

        // The cap of 4 keeps at least two values in b + 1 to 6, so one still remains after c is
        // excluded.
        long b = RandomSequence.startingAt(1).setTo(Math.min(4, c - 1))
                .next();

        // For example, c = 5 and b = 2 show 5 and 3, e comes from {3, 4, 6}, and e = 6 gives the
        // pair (6, 4).
        long e = RandomSequence.startingAt(b + 1).setTo(6)
                .exclude(c)
                .next();
        long f = e - b;

        setProblem(new Sequence(new long[]{c, c - b}, R.string._SAME_DIFFERENCE));
        setSolution(new DicePair(e, f));

        long[] otherSubtrahends =
                RandomSequence.startingAt(1).setTo(5)
                        .exclude(b)
                        .nextBatch(3);

        Labelled[] choices = new Labelled[otherSubtrahends.length];
        for (int i = 0; i < otherSubtrahends.length; i++) {

            // a starts one above the wrong difference, so d = a − difference is at least 1 and at
            // most 5.
            long a = RandomSequence.startingAt(otherSubtrahends[i] + 1).setTo(6)
                    .next();
            long d = a - otherSubtrahends[i];

            DicePair wrongChoice = new DicePair(a, d);
            choices[i] = wrongChoice;
        }
        setWrongAnswers(choices);
    }
}
