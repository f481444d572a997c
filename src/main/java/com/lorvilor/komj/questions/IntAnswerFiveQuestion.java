package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.FingersModel;

/**
 * Counting question with five choices that shows its answer through a FingersModel.
 */
public class IntAnswerFiveQuestion extends ChoiceProblem {


    @Override
    protected void setAnswerFigure(int pInt) {
        setProblem(new FingersModel(pInt));
    }

    @Override
    protected int getChoiceCount() {
        // Fixed at five to match the FingersModel added in setAnswerFigure.
        return 5;
    }
}
