/*
 * Makes a which-number-lies-between question from six numbers that are drawn and sorted. A middle
 * entry is the answer, its sorted neighbours frame the prompt, and the other three entries become
 * distractors.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.util.RandomSequence;

import java.util.Arrays;

public class BetweenQuestion extends Problem {

    @Override
    protected void generate() {

        long[] preset = RandomSequence.startingAt(0).setTo(20).nextBatch(6);
        Arrays.sort(preset);

        // Starting the index at 1 and ending at 4 keeps index - 1 and index + 1 inside the six
        // entries; e.g. index 2 uses entries 1 and 3 as bounds and entries 0, 4 and 5 as
        // distractors.
        int index = (int) RandomSequence.startingAt(1).setTo(4).next();

        long answer = preset[index];
        long lesser = preset[index - 1];
        long greater = preset[index + 1];

        long[] labels = new long[3];
        int added = 0;
        for (int i = 0; i < 6; i++) {
            boolean isInner = (i >= (index - 1)) && (i <= (index + 1));
            if (!isInner) {
                labels[added++] = preset[i];
            }
        }

        setAnswer(answer);
        setDistractors(labels);
        String center = Long.toString(lesser) + " < ? < "
                + Long.toString(greater);
        setPromptText(center);

    }
}
