package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.FiveCountModel;

/**
 * Counting question with five choices that shows its answer through a FiveCountModel.
 */
public class IntAnswerFiveQuestion extends ChoiceProblem {


    @Override
    protected void setAnswer(int pInt) {
        add(new FiveCountModel(pInt));
    }

    @Override
    protected int getChoiceCount() {
        // Fixed at five to match the FiveCountModel added in setAnswer.
        return 5;
    }
}
