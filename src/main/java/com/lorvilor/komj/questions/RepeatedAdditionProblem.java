/*
 * Shows a list holding the same screw count 2 to 10 times, and asks for the count in each item.
 * The wrong answers come from 2 to 10 without it.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ItemList;
import com.lorvilor.komj.util.RandomSequence;

import java.util.ArrayList;
import java.util.List;

public class RepeatedAdditionProblem extends Problem {

    @Override
    protected void generate() {

        long tins = RandomSequence.startingAt(2).setTo(5).next();
        long screws = RandomSequence.startingAt(2).setTo(10).next();

        setSolution(screws);

        long[] b = RandomSequence.startingAt(2).setTo(10).exclude(screws).nextBatch(3);
        setWrongAnswers(b);

        List<Long> answers = new ArrayList<Long>();
        for (int i = 0; i < tins; i++) {
            answers.add(screws);
        }
        setProblem(new ItemList(answers, true));
    }
}
