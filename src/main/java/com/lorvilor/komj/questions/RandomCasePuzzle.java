/*
 * Shows a NumberSet built from n, two random flags and four numbers. One of those numbers is the
 * answer and the other three are distractors. pickCase() turns the flags into the position of the
 * correct number.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.LongOperand;
import com.lorvilor.komj.model.NumberSet;
import com.lorvilor.komj.util.RandomSequence;

import java.util.Random;

// Find the pattern.
public class RandomCasePuzzle extends Problem {

    /**
     * Ascending and distinct give 3, ascending alone gives 1, distinct alone gives 2 and neither
     * gives 0, so the result always indexes one of the four numbers.
     */
    private long pickCase(boolean ascending, boolean distinct) {
        if (ascending)
            return distinct ? 3 : 1;
        else
            return distinct ? 2 : 0;
    }

    @Override
    protected void generate() {
        long n = RandomSequence.startingAt(1).setTo(3).next();
        Random r = new Random();
        boolean ascending = r.nextBoolean();
        boolean distinct = r.nextBoolean();
        long c = 3;
        long[] nums = RandomSequence.startingAt(0).setTo(c).nextBatch(4);
        NumberSet ns = new NumberSet(n, ascending, distinct, nums);
        setQuestion(ns);
        long solution = pickCase(ascending, distinct);
        setCorrectAnswer(new LongOperand(nums[(int) solution]));
        Labelled[] distractors = new Labelled[3];
        int count = 0;
        // c + 1 is 4, so the loop visits every position and skips only the solution, which fills
        // all three distractor slots.
        for (int i = 0; i < (int)c+1; i++) {
            if (i != solution) {
                distractors[count] = new LongOperand(nums[i]);
                count++;
            }
        }

        setWrongAnswers(distractors);
    }
}
