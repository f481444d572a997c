/*
 * Draws a segment on a number line labelled 0 to 10 and asks how far it spans, with every answer
 * written with a leading plus sign. The segment runs from bottom up to top, and its length is the
 * answer. Three other lengths drawn with bounds 1 and 10 make the wrong answers.
 */
package com.lorvilor.komj.questions;

import android.graphics.Color;

import com.lorvilor.komj.util.RandomSequence;
import com.lorvilor.komj.views.NumberLineSegment;
import com.lorvilor.komj.views.NumberLineLabel;
import com.lorvilor.komj.views.NumberLineModel;

public class SignedDifferenceQuestion extends Problem {

    /**
     * Prefixes "+" to the value as given, so 5 becomes "+5".
     */
    private String signedText( long pVal ) {
        return "+" + Long.toString( pVal );
    }

    @Override
    protected void generate() {

        final int top = (int) RandomSequence.startingAt( 1L ).setTo( 10L ).next();
        // Capping bottom at top - 1 keeps the span at least 1; top 7 and bottom 2 give the answer
        // "+5".
        final int bottom = (int) RandomSequence.startingAt( 0L ).setTo( top - 1 ).next();

        final long total = top - bottom;

        setSolution( signedText( total ) );
        final long[] choices = RandomSequence.startingAt( 1L ).setTo( 10L ).exclude(total).nextBatch( 3 );

        final String[] strs = new String[ choices.length ];

        for (int i = 0; i < choices.length; i++) {
            strs[ i ] = signedText( choices[ i ]  );
        }
        setWrongAnswers( strs );

        final NumberLineSegment[] cells = new NumberLineSegment[] {
                new NumberLineSegment( bottom, top, true, false, "?" )
        };

        // Eleven labels, one per integer position 0 through 10, match the 11 positions passed to
        // NumberLineModel.
        final NumberLineLabel[] labels = new NumberLineLabel[ 11 ];

        for (int i = 0; i < labels.length; i++) {
            labels[i] = new NumberLineLabel( i, Integer.toString( i ), Color.WHITE );
        }
        final NumberLineModel model = new NumberLineModel( 11, cells, labels );

        setProblem(model);
    }
}
