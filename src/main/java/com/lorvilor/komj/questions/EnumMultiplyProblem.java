/*
 * Asks for the total leg count of 2 to 4 animals of a randomly chosen kind. The answer is the
 * number of animals times that kind's legs, and the three wrong answers are drawn from 1 to 40
 * without it.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.AnimalType;
import com.lorvilor.komj.model.EnumQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class EnumMultiplyProblem extends Problem {

    /**
     * This picks uniformly among all AnimalType constants by drawing an index from 0 to length −
     * 1.
     */
    private AnimalType pickLevel() {

        int levelIndex =
                (int) RandomSequence.startingAt(0)
                        .setTo(AnimalType.values().length - 1)
                        .next();
        return AnimalType.values()[levelIndex];
    }

    @Override
    protected void generate() {

        long animals = RandomSequence.startingAt(2).setTo(4)
                .next();

        AnimalType animal = pickLevel();

        EnumQuestion problem = new EnumQuestion(animal, animals);
        setProblem(problem);

        long answer = animals * animal.getLegs();
        setSolution(answer);
        setWrongAnswers(RandomSequence.startingAt(1).setTo(40)
                .exclude(answer)
                .nextBatch(3));
    }
}
