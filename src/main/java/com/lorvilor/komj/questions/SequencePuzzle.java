/*
 * Asks which grid is the sum of two colour grids. X holds colour typeA in three cells and Y holds
 * colour typeB in three other cells. The correct answer combines X and Y, and each wrong answer
 * swaps one of them for a variant from differentFrom().
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.ColorIds;
import com.lorvilor.komj.model.ColorGrid;
import com.lorvilor.komj.model.GridQuestion;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.PlusQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class SequencePuzzle extends Problem {

    /**
     * Draws three cells outside exclude, fills them with type, and redraws until the grid differs
     * from primary.
     */
    private ColorGrid differentFrom (ColorGrid primary, long[] exclude, int type) {
        ColorGrid x;
        do {
            long[] cells = RandomSequence.startingAt (0).setTo (8).excludeAll (exclude).nextBatch (3);
            x = new ColorGrid ();
            x.fill (type, cells);
        } while (x.equals (primary));
        return x;
    }

    @Override
    protected void generate() {
        int typeA = ColorIds.first;
        int typeB = ColorIds.second;

        long[] a = RandomSequence.startingAt(0).setTo(8).nextBatch(3);
        // excludeAll(a) makes b share no cell with a.
        long[] b = RandomSequence.startingAt(0).setTo(8).excludeAll(a).nextBatch(3);

        ColorGrid X = new ColorGrid();
        X.fill(typeA, a);

        ColorGrid Y = new ColorGrid();
        Y.fill(typeB, b);

        // Xp avoids Y's cells and Yp avoids X's cells, so a variant never picks a cell from the
        // grid it is combined with.
        ColorGrid Xp = differentFrom(X, b, typeA);
        ColorGrid Yp = differentFrom(Y, a, typeB);

        ColorGrid XY = X.combine(Y);
        ColorGrid XYp = X.combine(Yp);
        ColorGrid XpY = Y.combine(Xp);

        setCorrectAnswer(new GridQuestion(XY));
        setWrongAnswers(new Labelled[]{new GridQuestion(XYp), new GridQuestion(XpY)});
        setQuestion(new PlusQuestion(X, Y));
    }
}
