package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.SixCountModel;

/**
 * Counting question with six choices that shows its answer through a SixCountModel.
 */
public class IntAnswerSixQuestion extends ChoiceProblem {


    @Override
    protected void setAnswer(int pInt) {
        add(new SixCountModel(pInt));
    }

    @Override
    protected int getChoiceCount() {
        // Fixed at six to match the SixCountModel added in setAnswer.
        return 6;
    }
}
