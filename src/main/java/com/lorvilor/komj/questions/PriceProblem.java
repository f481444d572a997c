package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.FruitType;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.NumberPictureQuestion;
import com.lorvilor.komj.model.TableQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class PriceProblem extends Problem {

    @Override
    protected void generate() {

        // Random quantity (one face each, and the figure has four) and price of each
        long qty = RandomSequence.startingAt(2).setTo(4)
                .next();

        long eachPrice = RandomSequence.startingAt(2).setTo(4)
                .next();

        // qty 2 to 4 times price 2 to 4 gives 4 to 16.
        long answer = qty * eachPrice;

        // Choose the fruit
        FruitType fruit = FruitType.random();

        NumberPictureQuestion solution = new NumberPictureQuestion(fruit, answer);
        setSolution(solution);

        // Wrong values use the same 4 to 16 range as the answer.
        long[] wrongValues = RandomSequence.startingAt(4).setTo(16)
                .exclude(answer)
                .nextBatch(3);

        Labelled[] wrongChoices = new Labelled[wrongValues.length];
        // Every choice uses the same fruit, so only the number tells them apart.
        for (int i = 0; i < wrongValues.length; i++) {
            NumberPictureQuestion wrongChoice = new NumberPictureQuestion(fruit, wrongValues[i]);
            wrongChoices[i] = wrongChoice;
        }
        setWrongAnswers(wrongChoices);

        TableQuestion problem = new TableQuestion(qty, fruit, eachPrice);
        setProblem(problem);

    }
}
