/*
 * Builds a four-way choice: it draws four choice values between 1 and getChoiceCount, marks one
 * index from 0 to 3 as correct, and hands that choice's value to the subclass through
 * setAnswerFigure.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.util.RandomSequence;

public abstract class ChoiceProblem extends Problem {

    @Override
    protected void generate() {

        long[] answerChoices =
                RandomSequence.startingAt(1)
                        .setTo(getChoiceCount())
                        .nextBatch(4);

        // The index range 0 to 3 matches the batch of four choices, so answerChoices[correctIndex]
        // stays in bounds.
        int correctIndex = (int) RandomSequence.startingAt(0).setTo(3)
                .next();

        setCorrectIndex(correctIndex);
        setChoices(answerChoices);

        setAnswerFigure((int) answerChoices[correctIndex]);
    }

    protected abstract void setAnswerFigure(int answer);

    protected abstract int getChoiceCount();
}
