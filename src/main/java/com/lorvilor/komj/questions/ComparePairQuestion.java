/*
 * Makes a which-has-more question from two fruit groups with different random counts. The fruit
 * with the larger count gives the solution icon, and the other gives the single wrong choice.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.FruitType;
import com.lorvilor.komj.activities.RandomPicker;
import com.lorvilor.komj.model.IntValue;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.FruitPair;
import com.lorvilor.komj.util.RandomSequence;

public class ComparePairQuestion extends Problem {

    @Override
    protected void generate() {
        long x1 = RandomSequence.startingAt(1).setTo(5).next();
        // Excluding x1 rules out a tie, so the comparison below always has a clear winner.
        long x2 = RandomSequence.startingAt(1).setTo(5).exclude(x1).next();
        FruitType fruit1 = RandomPicker.randomFruit();
        FruitType fruit2 = RandomPicker.randomFruit();

        setPrompt(new FruitPair(fruit1, x1, fruit2, x2, R.string._MOST));

        // E.g. x1 = 4 and x2 = 2 make fruit1's icon resource the solution.
        if (x1 > x2) {
            setSolution(new IntValue(fruit1.getIconRes()));
            setChoices(new Labelled[] { new IntValue(fruit2.getIconRes()) });
        } else {
            setSolution(new IntValue(fruit2.getIconRes()));
            setChoices(new Labelled[] { new IntValue(fruit1.getIconRes()) });
        }

    }

}
