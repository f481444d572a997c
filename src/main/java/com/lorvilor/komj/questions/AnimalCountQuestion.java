/*
 * Makes a leg-counting question: one of four animal types is picked, and the prompt shows that
 * animal with the total leg count for a random number of them. That number is the answer.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.AnimalType;
import com.lorvilor.komj.model.LegCount;
import com.lorvilor.komj.util.RandomSequence;

public class AnimalCountQuestion extends Problem {

    @Override
    protected void generate() {
        AnimalType[] animals = new AnimalType[4];
        animals[0] = AnimalType.CAT;
        animals[1] = AnimalType.HUMAN;
        animals[2] = AnimalType.CHAFFINCH;
        animals[3] = AnimalType.DOG;

        AnimalType animal = animals[(int) RandomSequence.startingAt(0).setTo(3)
                .next()];
        int legs = animal.getLegs();
        int amount = 0;
        RandomSequence set;

        // Each animal type gets its own range for how many there are; e.g. if getLegs gives 4 for
        // a dog and amount is 3, the prompt carries 12 and the answer is 3.
        if ((animal == AnimalType.CAT) || (animal == AnimalType.DOG)) {
            set = RandomSequence.startingAt(2).setTo(4);
            amount = (int) set.next();
        } else if (animal == AnimalType.CHAFFINCH) {
            set = RandomSequence.startingAt(4).setTo(7);
            amount = (int) set.next();
        } else if (animal == AnimalType.HUMAN) {
            set = RandomSequence.startingAt(3).setTo(7);
            amount = (int) set.next();
        }

        setPrompt(new LegCount(animal, legs * amount));
        setAnswer(amount);
        // Distractors come from their own range with the answer excluded, so none of them equals
        // the correct count.
        set = RandomSequence.startingAt(2).setTo(5);
        setDistractors(set.exclude(amount).nextBatch(3));

    }
}
