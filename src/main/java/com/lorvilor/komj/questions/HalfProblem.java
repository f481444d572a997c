package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.DotsQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class HalfProblem extends Problem {

    @Override
    protected void generate() {

        long countA = RandomSequence.startingAt(1).setTo(5).next();
        setSolution(countA);

        setWrongAnswers(RandomSequence.startingAt(1).setTo(5)
                .exclude(countA)
                .nextBatch(3));

        // Shows twice the answer, 2 to 10 dots, and asks for half.
        long projected = 2 * countA;

        DotsQuestion problem = new DotsQuestion((int) projected, R.string._HALF_AS_MANY);
        setProblem(problem);
    }
}
