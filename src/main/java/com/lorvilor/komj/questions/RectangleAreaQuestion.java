/*
 * Makes an area question for an a by b rectangle, answered with a * b.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.AreaQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class RectangleAreaQuestion extends Problem {

    @Override
    protected void generate() {

        long a = RandomSequence.startingAt(2).setTo(5).next();
        long b = RandomSequence.startingAt(2).setTo(5).next();
        AreaQuestion question = new AreaQuestion(a, b);
        setPrompt(question);
        long total = a * b;
        setAnswer(total);
        // Distractors come from the range of possible areas, 2 * 2 up to 5 * 5, with the true area
        // excluded; e.g. a 3 by 4 rectangle excludes 12.
        RandomSequence set = RandomSequence.startingAt(4).setTo(25);
        set = set.exclude(total);
        long[] distractors = set.nextBatch(3);
        setDistractors(distractors);
    }

}
