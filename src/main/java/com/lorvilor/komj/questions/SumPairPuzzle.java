/*
 * Asks for the sum of two different numbers from 1 to 9, shown as an ItemList of the two.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ItemList;
import com.lorvilor.komj.util.RandomSequence;

import java.util.ArrayList;
import java.util.List;

public class SumPairPuzzle extends Problem {

    @Override
    protected void generate() {
        // two distinct random numbers.
        long x =RandomSequence.startingAt (1).setTo (9).next ();
        long y = RandomSequence.startingAt (1).setTo (9).exclude (x).next ();
        long answer = x + y;

        setNumericAnswer (answer);
        // The range 2 to 17 covers every possible sum, from 1 + 2 = 3 up to 9 + 8 = 17; for 4 + 7,
        // the value 11 is excluded.
        setNumericDistractors (RandomSequence.startingAt (2).setTo (17).exclude (answer).nextBatch (3));

        List l = new ArrayList ();
        l.add (x);
        l.add (y);

        ItemList question = new ItemList(l, false);
        setQuestion (question);

    }

}
