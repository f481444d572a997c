/*
 * Shows a jump to the left on a number line from 0 to 10 and asks for its size written as a
 * negative number. The start is 1 to 10 and the end is below it, so the distance is 1 to 10 and
 * carries a leading minus sign.
 */
package com.lorvilor.komj.questions;

import android.graphics.Color;

import com.lorvilor.komj.util.RandomSequence;
import com.lorvilor.komj.views.NumberLineSegment;
import com.lorvilor.komj.views.NumberLineLabel;
import com.lorvilor.komj.views.NumberLineModel;

public class NegativeNumberProblem extends Problem {

    /**
     * This prefixes the value with the Unicode minus sign, so 4 becomes "−4". It expects a
     * non-negative value.
     */
    private String toMinusString(long i) {
        return "\u2212" + Long.toString(i);
    }

    @Override
    protected void generate() {

        /*
        Randomly choose a start position (1-10).
        Compute a randomly selected end position.
        Start position is higher than the end (3-2=1).
        Create the correct answer as a string.
        Generate wrong answers from other numbers (1-10).
         */

        int startPosition = (int) RandomSequence.startingAt(1).setTo(10).next();

        // The end runs from 0 to startPosition − 1, so it is always left of the start and at least
        // one step away.
        int endPosition = (int) RandomSequence.startingAt(0).setTo(startPosition - 1)
                .next();

        // For example, a start of 7 and an end of 3 give 4, shown as "−4".
        long answerNumber = startPosition - endPosition;

        String answer = toMinusString(answerNumber);

        setSolution(answer);

        // The wrong values come from 1 to 10 with the true distance left out, and each gets the
        // same minus sign so the format gives no hint.
        long[] wrongAnswerNumbers =
                RandomSequence.startingAt(1).setTo(10)
                        .exclude(answerNumber)
                        .nextBatch(3);

        String[] wrongAnswers = new String[wrongAnswerNumbers.length];
        for (int i = 0; i < wrongAnswers.length; i++) {
            wrongAnswers[i] = toMinusString(wrongAnswerNumbers[i]);
        }

        setWrongAnswers(wrongAnswers);

        // The segment runs from start to end and carries "?" as its label.
        NumberLineSegment cell = new NumberLineSegment(startPosition, endPosition, false, true, "?");

        // There is one white label for each integer point from 0 to 10, which matches the 11
        // points of the model.
        NumberLineLabel[] labels = new NumberLineLabel[11];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new NumberLineLabel(i, Integer.toString(i), Color.WHITE);
        }

        NumberLineModel model = new NumberLineModel(11,
                new NumberLineSegment[]{cell}, labels);
        setProblem(model);
    }
}
