/*
 * Makes a missing-factor question from the product x * y and x, whose answer is y.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Answer;
import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.model.ExpressionModel;
import com.lorvilor.komj.util.RandomSequence;

public class ProductQuestion extends Problem {

    @Override
    protected void generate() {
        // x starts at 1, so x * y is 0 only when y is 0; e.g. x = 4 and y = 6 show 24 and 4 and
        // expect 6.
        long x = RandomSequence.startingAt(1).setTo(10).next();
        long y = RandomSequence.startingAt(0).setTo(10).next();

        setPrompt(new ExpressionModel(Answer.ofOperand(new ChartData(x * y, x))));
        setAnswer(y);
        setDistractors(RandomSequence.startingAt(0).setTo(10).exclude(y).nextBatch(3));
    }
}
