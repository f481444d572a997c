/*
 * Shows two die faces with a total from 4 to 10 and asks for another dice pair with the same sum.
 * Each wrong pair splits a different total, so its sum never matches.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.DicePair;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Sequence;
import com.lorvilor.komj.util.RandomSequence;

public class SumSplitProblem extends Problem {

    @Override
    protected void generate() {

        long total = RandomSequence.startingAt(4).setTo(10).next();

        // These bounds keep both parts within 1 to 6. For a total of 10 they are 4 and 6, so the
        // possible splits are (4, 6), (5, 5) and (6, 4).
        long minVal = Math.max(1, total - 6);
        long maxVal = Math.min(total - 1, 6);

        long partA = RandomSequence.startingAt(minVal).setTo(maxVal)
                .next();
        long partB = total - partA;

        // Excluding both shown parts forces a different split. Each range holds at least three
        // values, so one is always left; for a total of 4, the pair (1, 3) leaves 2, which gives
        // (2, 2).
        long answer =
                RandomSequence.startingAt(minVal).setTo(maxVal)
                        .excludeAll(new long[]{partA, partB})
                        .next();

        DicePair solution = new DicePair(answer, total - answer);

        setProblem(new Sequence(new long[]{partA, partB}, R.string._SAME_SUM));
        setSolution(solution);

        long[] otherTotals = RandomSequence.startingAt(4).setTo(10)
                .exclude(total)
                .nextBatch(3);

        Labelled[] choices = new Labelled[otherTotals.length];
        for (int i = 0; i < otherTotals.length; i++) {

            // The same bounds keep each wrong pair within die faces for its own total.
            long minChoiceVal = Math.max(1, otherTotals[i] - 6);
            long maxChoiceVal = Math.min(otherTotals[i] - 1, 6);

            partA =
                    RandomSequence.startingAt(minChoiceVal)
                            .setTo(maxChoiceVal)
                            .next();

            partB = otherTotals[i] - partA;

            DicePair choice = new DicePair(partA, partB);
            choices[i] = choice;
        }

        setWrongAnswers(choices);
    }
}
