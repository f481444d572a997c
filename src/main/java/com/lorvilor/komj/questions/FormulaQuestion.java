/*
 * Serves as a template for chalkboard questions built from two addition facts. generate draws each
 * total and splits it into two parts, turns every value into text, then calls the subclass hook
 * prepareHidden to pick hiddenValue and blank one text. The chalkboard is built from the texts
 * after the hook, so the blanked text is what is shown. hiddenValue becomes the solution, and
 * three wrong answers exclude it.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ChalkboardProblem;
import com.lorvilor.komj.util.RandomSequence;

public abstract class FormulaQuestion extends Problem {

    /**
     * partA + partB equals total, and partC + partD equals total2.
     */
    protected long partA;
    protected long partB;
    protected long total;
    protected long partC;
    protected long partD;
    protected long total2;

    protected String textA;
    protected String textB;
    protected String textTotal;

    protected String textC;
    protected String textD;
    protected String textTotal2;

    protected long hiddenValue;

    /**
     * Runs after all six texts are set; it must assign hiddenValue and may overwrite one text
     * field.
     */
    protected abstract void prepareHidden();

    @Override
    protected void generate() {

        total = RandomSequence.startingAt(2L).setTo(9L).next();

        // The upper bound total - 1 leaves partB at least 1; total 6 and partA 2 give partB 4.
        partA = RandomSequence.startingAt( 1L ).setTo( total - 1 ).next();
        partB = total - partA;

        total2 = RandomSequence.startingAt(2L).setTo(9L).next();

        partC = RandomSequence.startingAt( 1L ).setTo( total2 - 1 ).next();
        partD = total2 - partC;

        textA = Long.toString( partA );
        textB = Long.toString( partB );
        textTotal = Long.toString( total );

        textC = Long.toString( partC );
        textD = Long.toString( partD );
        textTotal2 = Long.toString( total2 );

        prepareHidden();

        ChalkboardProblem cbp = new ChalkboardProblem( textA, textB, textTotal,
                textC, textD, textTotal2, "+" );

        setProblem(cbp);

        setSolution(hiddenValue);

        setWrongAnswers( RandomSequence.startingAt( 1L ).setTo(9L).exclude(hiddenValue).nextBatch( 3 ) );

    }
}
