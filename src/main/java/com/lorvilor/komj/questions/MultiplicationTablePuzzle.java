/*
 * Builds a five-cell number line that counts in steps of increment from origin times increment.
 * The cell at offset is shown as a red "?", and its hidden value is the answer.
 */
package com.lorvilor.komj.questions;

import android.graphics.Color;

import com.lorvilor.komj.views.NumberLineSegment;
import com.lorvilor.komj.views.NumberLineLabel;
import com.lorvilor.komj.views.NumberLineModel;
import com.lorvilor.komj.util.RandomSequence;

// Number line with skip counting; one cell is hidden.
public class MultiplicationTablePuzzle extends Problem {

    @Override
    protected void generate() {

        long origin = RandomSequence.startingAt (1).setTo (6).next ();
        long offset = RandomSequence.startingAt (0).setTo (4).next ();
        long increment = RandomSequence.startingAt (1).setTo (5).next ();

        // A step of 1 becomes 10, so the steps are 2 to 5 or 10.
        if (increment == 1)
            increment = 10;

        // Example: origin 3, offset 2 and increment 4 give cells 12, 16, ?, 24, 28 and the answer
        // 20.
        long answer = (origin + offset) * increment;

        setNumericAnswer (answer);
        // The distractors lie within one step of the answer, e.g. 16 to 24 without 20.
        setNumericDistractors (RandomSequence.startingAt (answer - increment).setTo (answer + increment).exclude (answer).nextBatch (3));

        NumberLineLabel[] cells = new NumberLineLabel[5];
        for (int i = 0; i < cells.length; i++) {
            if (i == offset)
                cells[i] = new NumberLineLabel (i, "?", Color.RED);
            else {
                String label = Long.toString ((i + origin) * increment);
                cells[i] = new NumberLineLabel (i, label, Color.WHITE);
            }
        }

        NumberLineModel question = new NumberLineModel (5, new NumberLineSegment[0], cells);
        setQuestion (question);



    }

}
