/*
 * Builds a question that shows two randomly picked fruit kinds with different counts, drawn with
 * bounds 2 and 5, and asks for the first kind's count. The first fruit's title resource is the
 * title. Three wrong answers come from the same bounds with the right count excluded.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.FruitType;
import com.lorvilor.komj.activities.RandomPicker;
import com.lorvilor.komj.model.FruitPair;
import com.lorvilor.komj.util.RandomSequence;

public class ActivityComparisonQuestion extends Problem {
    @Override
    protected void generate() {
        FruitType fruitType1 = RandomPicker.randomFruit();
        FruitType fruitType2 = RandomPicker.randomFruit();

        long fruitCount1 = RandomSequence.startingAt( 2L ).setTo(5L).next();
        // Excluding the first count keeps the two groups unequal, for example 3 and 5 but never 3
        // and 3.
        long fruitCount2 = RandomSequence.startingAt( 2L ).setTo(5L).exclude(fruitCount1).next();

        FruitPair compare = new FruitPair( fruitType1, fruitCount1, fruitType2, fruitCount2, fruitType1.getTitleRes() );
        setProblem( compare );
        setSolution( fruitCount1 );
        final long[] otherChoices =
                RandomSequence.startingAt( 2L ).setTo(5L).exclude(fruitCount1).nextBatch( 3 );

        setWrongAnswers( otherChoices );
    }
}
