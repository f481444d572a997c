package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.PlatesQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class PairSumQuestion extends Problem {

    @Override
    protected void generate() {

        // Make the choices, but make it so that the max possible total is never more than 10.
        final long v1 = RandomSequence.startingAt( 1L ).setTo( 5L ).next();
        final long v2 = RandomSequence.startingAt( 1L ).setTo( 5L ).next();

        // Two addends from 1 to 5 give a total from 2 to 10, which matches the choice range.
        final long total = v1 + v2;

        final long[] choices = RandomSequence.startingAt( 2L ).setTo( 10L ).exclude( total ).nextBatch( 3 );
        setSolution( total );
        setWrongAnswers( choices );
        setProblem( new PlatesQuestion( v1, v2, R.string._SUM, true ) );
    }

}
