/*
 * Shows apples and pears in counts drawn with bounds 1 and 5 and asks which sum expression, such
 * as "2 + 3", matches them. A set of string keys records each pair in both orders, and wrong pairs
 * are redrawn until unseen. As a result, no two choices name the same two numbers in either order.
 */
package com.lorvilor.komj.questions;

import java.util.HashSet;
import java.util.Set;

import com.lorvilor.komj.activities.FruitType;
import com.lorvilor.komj.model.FruitPair;
import com.lorvilor.komj.util.RandomSequence;

public class UniquePairQuestion extends Problem {

    /**
     * Reset at the start of each generate, so pairs from earlier questions do not block new ones.
     */
    private Set usedPairs;

    private String pairText( long val1, long val2 ) {
        return Long.toString( val1 ) + " + " + Long.toString( val2 );
    }

    private boolean containsPair( long val1, long val2 ) {
        if ( usedPairs.contains( pairKey( val1, val2 ) ) ) {
            return true;
        }

        if ( usedPairs.contains( pairKey( val2, val1 ) ) ) {
            return true;
        }

        return false;
    }

    /**
     * Storing both orders means "3 + 2" is blocked once "2 + 3" has been used.
     */
    private void rememberPair( long val1, long val2 ) {
        usedPairs.add( pairKey(val1, val2) );
        usedPairs.add( pairKey(val2, val1) );
    }

    private String pairKey( long val1, long val2 ) {
        // Joins the two values without a separator: pairKey(2, 3) gives "23".
        return Long.toString( val1) + Long.toString( val2 );
    }


    @Override
    protected void generate() {

        final FruitType type1 = FruitType.APPLE;
        final FruitType type2 = FruitType.PEAR;

        long val1 = RandomSequence.startingAt( 1L ).setTo( 5L ).next();
        long val2 = RandomSequence.startingAt( 1L ).setTo( 5L ).next();

        usedPairs = new HashSet();

        String q = pairText( val1, val2 );
        rememberPair( val1, val2 );

        setSolution( q );

        final String[] choices = new String[3];

        for (int i = 0; i < choices.length; i++) {
            long choice1;
            long choice2;
            // Redraws until the pair, in either order, is neither the answer nor an earlier wrong
            // choice; with answer 2 + 3, a draw of 3 and 2 is rejected.
            do {
                choice1 = RandomSequence.startingAt( 1L ).setTo( 5L ).next();
                choice2 = RandomSequence.startingAt( 1L ).setTo( 5L ).next();
            } while ( containsPair( choice1, choice2 ) );

            choices[ i ] = pairText( choice1, choice2 );

            rememberPair( choice1, choice2 );
        }
        setWrongAnswers ( choices );

        FruitPair compare = new FruitPair( type1, val1, type2, val2, -1 );
        setProblem(compare);

    }
}
