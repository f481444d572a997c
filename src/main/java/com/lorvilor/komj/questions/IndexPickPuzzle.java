/*
 * Shows four numbers with one position marked and asks for the number at that position; the
 * distractors are other values from the same range.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Sample;
import com.lorvilor.komj.util.RandomSequence;

// Pick the Nth one, then render question and answers
public class IndexPickPuzzle extends Problem {
    @Override
    protected void generate() {
        long[] question = RandomSequence.startingAt(1).setTo(5).nextBatch(4);

        // A position in question, from 0 to 3.
        int i = (int)RandomSequence.startingAt(0).setTo(3).next();

        long a = question[i];
        setNumericAnswer(a);

        // Excluding a keeps the answer out of the distractors.
        setNumericDistractors(RandomSequence.startingAt(1).setTo(5).exclude(a).nextBatch(3));

        setQuestion(new Sample(question, i));

    }
}
