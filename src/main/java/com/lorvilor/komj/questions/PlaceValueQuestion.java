/*
 * Shows one random creature and asks for its leg count. Three wrong counts are drawn with bounds 0
 * and 10, excluding the real one.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.AnimalType;
import com.lorvilor.komj.activities.RandomPicker;
import com.lorvilor.komj.model.EnumQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class PlaceValueQuestion extends Problem {
    @Override
    protected void generate() {
        AnimalType animal1 = RandomPicker.randomCreature();
        setSolution( animal1.getLegs() );
        setWrongAnswers( RandomSequence.startingAt(0L).setTo(10L).exclude(animal1.getLegs()).nextBatch( 3 ) );
        setProblem( new EnumQuestion( animal1, 1L ) );
    }
}
