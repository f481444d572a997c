/*
 * Asks the learner to match a number, shown in one randomly chosen form, to the same number among
 * choices that each have their own randomly chosen label form. One batch of five type codes drives
 * everything. The first code picks how the question is shown, the second the form of the right
 * answer, and the last three the forms of the three wrong answers.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.DiceModel;
import com.lorvilor.komj.model.DiceQuestion;
import com.lorvilor.komj.model.FingersModel;
import com.lorvilor.komj.model.FingersQuestion;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.LongLiteral;
import com.lorvilor.komj.model.LongNumber;
import com.lorvilor.komj.model.NumberName;
import com.lorvilor.komj.model.NumberNameKey;
import com.lorvilor.komj.model.TextLabel;
import com.lorvilor.komj.util.RandomSequence;

public class MixedTypeQuestion extends Problem {

    /**
     * Maps type codes 1 to 5 to label classes; any other code falls back to a TextLabel.
     */
    private Labelled makePart( long i, int type ) {

        if ( type == 1 ) {
            return new TextLabel( i );
        } else if ( type == 2 ) {
            return new NumberName( i );
        } else if ( type == 3 ) {
            return new LongNumber( i );

        } else if ( type == 4 ) {
            return new LongLiteral( i );
        } else if ( type == 5 ) {
            return new FingersQuestion( i );
        }

        return new TextLabel( i );
    }

    @Override
    protected void generate() {

        // Five codes are requested because indexes 0 through 4 are read below.
        long[] types = RandomSequence.startingAt( 1L ).setTo( 5L ).nextBatch( 5 );

        long type1 = types[ 0 ];
        long number = RandomSequence.startingAt( 1L ).setTo( 5L ).next();

        // Code 1 sets only question text, not a problem model; a code outside 1 to 5 sets neither.
        if ( type1 == 1 ) {
            setQuestionText(Long.toString( number));
        } else if ( type1 == 2 ) {
            setProblem(new NumberNameKey(number ));
        } else if ( type1 == 3 ) {
            // number is drawn with bounds 1 and 5, so the int cast keeps its value.
            setProblem(new DiceModel((int) number));
        } else if ( type1 == 4 ) {
            setProblem(new DiceQuestion((int) number));
        } else if ( type1 == 5 ) {
            setProblem(new FingersModel((int) number));
        }

        Labelled righty = makePart( number, (int) types[1] );

        long[] choiceNumbers = RandomSequence.startingAt( 1L ).setTo( 5L ).exclude(number).nextBatch( 3 );

        Labelled[] choices = new Labelled[ choiceNumbers.length ];
        for (int i = 0; i < choices.length; i++) {
            // Wrong answer i takes its form from types[i + 2], so the three wrong answers use
            // codes 2, 3 and 4 of the batch.
            choices[i] = makePart( choiceNumbers[i], (int) types[i+2] );
        }


        setSolution(righty);
        setWrongAnswers(choices);


    }
}
