/*
 * Asks for the heaviest creature. A random creature is the correct answer and three different
 * creatures from pickEasierThan() are the wrong answers, all shown as ScaledImage pictures of
 * their image resources.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.Creature;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.ScaledImage;
import com.lorvilor.komj.util.RandomSequence;

import java.util.HashSet;
import java.util.Set;

// Weight question
public class WeightPuzzle extends Problem {

    private Labelled toDrawable(Creature creature) {
        return new ScaledImage(creature.getImageResId());
    }

    private Labelled[] toDrawables(Creature[] creatures) {
        Labelled[] result = new Labelled[creatures.length];
        for (int i =0; i< creatures.length; i++)
            result[i] = toDrawable(creatures[i]);

        return result;
    }

    @Override
    protected void generate() {
        Creature cHeaviest = Creature.pickRandom();

        Set given = new HashSet();

        Creature[] cXp = new Creature[3];

        for (int i = 0; i < cXp.length; i++) {
            Creature c;
            // Redraws until an unseen creature comes back, so pickEasierThan must be able to
            // return at least three different creatures for the loop to end.
            do {
                c = Creature.pickEasierThan(cHeaviest);
            } while (given.contains(c));
            given.add(c);
            cXp[i] = c;
        }

        setPrompt(R.string._HEAVIEST);
        setCorrectAnswer(toDrawable(cHeaviest));
        setWrongAnswers(toDrawables(cXp));

        // The variant is a random number from 1 to 100, independent of the creatures chosen.
        long correct = RandomSequence.startingAt(1).setTo(100).next();
        setVariant((int)correct);

    }
}
