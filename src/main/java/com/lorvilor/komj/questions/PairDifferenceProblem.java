/*
 * Builds two subtractions with one value hidden and shows them on a chalkboard. generate draws
 * both sets of numbers and writes every value as text. It then calls chooseAnswer, which must set
 * answer and replace the matching text with "?". The board is built only after that, so the "?"
 * appears in it.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ChalkboardProblem;
import com.lorvilor.komj.util.RandomSequence;

/**
 * Two subtractions, total - addend = diff, of which
 * chooseAnswer() hides one value as the answer.
 */

public abstract class PairDifferenceProblem extends Problem {

    /**
     * The addend is 1 to 8 and the total runs from addend + 1 to 9, so each difference is between
     * 1 and 8.
     */
    protected long firstTotal;
    protected long firstDiff;
    protected long firstAddend;

    protected long secondTotal;
    protected long secondDiff;
    protected long secondAddend;

    /**
     * These hold the display text of each value and are filled from the numbers before
     * chooseAnswer may overwrite one with "?".
     */
    protected String firstTotalText;
    protected String firstDiffText;
    protected String firstAddendText;

    protected String secondTotalText;
    protected String secondDiffText;
    protected String secondAddendText;

    /**
     * This holds the hidden value; chooseAnswer must assign it, because otherwise the default of 0
     * becomes the solution.
     */
    protected long answer;

    @Override
    protected void generate() {

        firstAddend =
                RandomSequence.startingAt(1)
                        .setTo(8)
                        .next();

        firstTotal =
                RandomSequence.startingAt(firstAddend + 1)
                        .setTo(9)
                        .next();

        // For example, addend 3 and total 7 give a difference of 4.
        firstDiff = firstTotal - firstAddend;

        secondAddend =
                RandomSequence.startingAt(1)
                        .setTo(8)
                        .next();

        secondTotal =
                RandomSequence.startingAt(secondAddend + 1)
                        .setTo(9)
                        .next();

        secondDiff = secondTotal - secondAddend;

        firstTotalText = Long.toString(firstTotal);
        firstDiffText = Long.toString(firstDiff);
        firstAddendText = Long.toString(firstAddend);

        secondTotalText = Long.toString(secondTotal);
        secondDiffText = Long.toString(secondDiff);
        secondAddendText = Long.toString(secondAddend);

        chooseAnswer();

        ChalkboardProblem problem = new ChalkboardProblem(
                firstTotalText, firstDiffText, firstAddendText,
                secondTotalText, secondDiffText, secondAddendText,
                "\u2212"
        );

        setProblem(problem);
        setSolution(answer);
        // Every value that can be hidden lies between 1 and 9, so the wrong answers use that range
        // with the answer left out.
        setWrongAnswers(RandomSequence.startingAt(1).setTo(9).exclude(answer)
                .nextBatch(3));
    }

    protected abstract void chooseAnswer();
}
