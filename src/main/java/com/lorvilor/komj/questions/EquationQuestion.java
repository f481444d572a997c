/*
 * Poses an addition whose two operands sum to a drawn total and asks for that total. Three wrong
 * totals are drawn from the same bounds with the answer excluded.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ExpressionBuilder;
import com.lorvilor.komj.model.Operator;
import com.lorvilor.komj.util.RandomSequence;

public class EquationQuestion extends Problem {
    @Override
    protected void generate() {

        ExpressionBuilder builder = new ExpressionBuilder();
        long val3 = RandomSequence.startingAt( 2L ).setTo( 10L ).next();
        // Capping val1 at val3 - 1 keeps val2 at least 1; val3 = 7 and val1 = 3 give 3 + 4 with
        // answer 7.
        long val1 = RandomSequence.startingAt( 1L ).setTo( val3 - 1L ).next();
        long val2 = val3 - val1;


        builder.left( val1 ).right( val2 ).operation( Operator.ADDITION );

        setProblem( builder.build() );
        setSolution( val3 );
        setWrongAnswers( RandomSequence.startingAt( 2L ).setTo( 10L ).exclude(val3).nextBatch( 3 ));
    }
}
