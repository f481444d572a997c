package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.DiceQuestion;

/**
 * Counting question with six choices that shows its answer through a DiceQuestion.
 */
public class IntAnswerSixQuestion extends ChoiceProblem {


    @Override
    protected void setAnswerFigure(int pInt) {
        setProblem(new DiceQuestion(pInt));
    }

    @Override
    protected int getChoiceCount() {
        // Fixed at six to match the DiceQuestion added in setAnswerFigure.
        return 6;
    }
}
