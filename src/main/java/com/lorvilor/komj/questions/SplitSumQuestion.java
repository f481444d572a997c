package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.Sequence;
import com.lorvilor.komj.util.RandomSequence;

public class SplitSumQuestion extends Problem {

    @Override
    protected void generate() {

        // Make the choices, but make it so that the max possible total is never more than 10.
        final long v1 = RandomSequence.startingAt( 1L ).setTo( 6L ).next();
        // This is the cap for the second addend. For example, v1 6 gives min(4, 6) = 4, so the
        // total is at most 10.
        final long v2 = Math.min(10L - v1 , 6L );
        // v3 is the second addend. v2 only bounds it.
        final long v3 = RandomSequence.startingAt( 1L ).setTo( v2 ).next();


        final long total = v1 + v3;

        // Choices start at 2, since the smallest total is 1 + 1.
        final long[] choices = RandomSequence.startingAt( 2L ).setTo( 10L ).exclude( total ).nextBatch( 3 );
        setSolution( total );
        setWrongAnswers( choices );
        setProblem( new Sequence( new long[] { v1, v3 }, R.string._SUM  ) );
    }

}
