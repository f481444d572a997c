/*
 * Builds a CountedItems from a fixed 5 and a selected value, making that value the answer with
 * three other values as wrong answers.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.CountedItems;
import com.lorvilor.komj.util.RandomSequence;

public class LongSequenceQuestion extends Problem {

    @Override
    protected void generate() {
        // Adding 1 shifts the draw from bounds 0 and 4 to 1 and 5, the same bounds the wrong
        // answers use.
        final long selected = RandomSequence.startingAt(0L).setTo(4L).next() + 1L;

        final long[] otherChoices =
                RandomSequence.startingAt(1L).setTo(5L).exclude(selected).nextBatch(3);

        setSolution(selected);
        setWrongAnswers(otherChoices);
        setProblem(new CountedItems(5L, selected));
    }
}
