/*
 * Asks for the product of x groups of y. The question is a list holding y repeated x times, and
 * the answer is x times y, offered with three other numbers as distractors.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ItemList;
import com.lorvilor.komj.util.RandomSequence;

import java.util.ArrayList;
import java.util.List;

// x groups of y; the answer is the product.
public class ArrayProductPuzzle extends Problem {
    @Override
    protected void generate() {
        long x = RandomSequence.startingAt (3).setTo (5).next ();
        // y is kept different from x.
        long y = RandomSequence.startingAt (2).setTo (9).exclude (x).next();
        long product = x * y;
        setNumericAnswer (product);
        setNumericDistractors (RandomSequence.startingAt (6).setTo (45).exclude (product).nextBatch (3));

        List list = new ArrayList();
        // For example, x = 3 and y = 4 give the list [4, 4, 4] and the answer 12.
        for (long i = 0; i< x; i++)
            list.add (y);

        ItemList question = new ItemList(list, false);
        setQuestion (question);
    }
}
