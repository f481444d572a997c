/*
 * Builds a question from the pair x and y, with x as the answer; y is limited so that x + y stays
 * at most 10.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.LongPair;
import com.lorvilor.komj.util.RandomSequence;

public class SubtractionPuzzle extends Problem {
    @Override
    protected void generate() {
        long x = RandomSequence.startingAt (4).setTo (10).next ();
        // Example: x = 7 allows y from 0 to 3.
        long y = RandomSequence.startingAt (0).setTo (10 - x).next();

        setNumericAnswer (x);
        setNumericDistractors (RandomSequence.startingAt (3).setTo (10).exclude (x).nextBatch (3));

        setQuestion (new LongPair (x, y));
    }
}
