/*
 * Makes a question whose answer is the side length of a randomly sized, rotated and flipped
 * figure, with three other lengths from the same range as distractors.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Triple;
import com.lorvilor.komj.util.RandomRange;
import com.lorvilor.komj.util.RandomSequence;

public class PerimeterQuestion extends Problem {

    @Override
    protected void generate() {
        long sideLen = RandomSequence.startingAt(2).setTo(9).next();
        long height = RandomSequence.startingAt(1).setTo(3).next();
        // Rotation is a multiple of a quarter-turn; e.g. a draw of 2 gives 180.
        long rotation = RandomSequence.startingAt(0).setTo(3).next() * 90;
        boolean top = RandomRange.coinFlip();

        setPrompt(new Triple(sideLen, height, rotation, top));

        long answer = sideLen;
        setAnswer(answer);
        long[] others = RandomSequence.startingAt(2).setTo(9).exclude(answer)
                .nextBatch(3);

        setDistractors(others);

    }
}
