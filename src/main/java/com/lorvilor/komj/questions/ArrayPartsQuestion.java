/*
 * Shows an amount drawn with bounds 1 and 8 and asks for the value two steps past it. The answer
 * and three wrong choices are shown as NumberName labels. Wrong choices are drawn with bounds 1
 * and 10, with the amount and the next two values all excluded.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Amount;
import com.lorvilor.komj.model.NumberName;
import com.lorvilor.komj.util.RandomSequence;

public class ArrayPartsQuestion extends Problem {
    @Override
    protected void generate() {

        final long plated = RandomSequence.startingAt(1L).setTo(8L).next();

        /* Answer */
        long[] onePlatePlus = new long[] { plated + 0L, plated + 1L, plated + 2L };
        // For plated = 4 the run is {4, 5, 6}, so the answer is 6.
        final long nextPlate = onePlatePlus[ 2 ];

        /* Multiple choice */
        final long[] otherNumbers = RandomSequence.startingAt(1L).setTo(10L).excludeAll(onePlatePlus).nextBatch( 3 );
        final NumberName[] choices = new NumberName[ otherNumbers.length ];
        // The fixed bound of 3 matches the nextBatch(3) request that sized otherNumbers.
        for (int i = 0; i < 3; i++) {
            choices[ i ] = new NumberName( otherNumbers[i] );
        }

        setWrongAnswers( choices );
        setSolution( new NumberName( nextPlate ) );
        setProblem( new Amount( plated ) );
    }
}
