package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.SessionSettings;
import com.lorvilor.komj.model.ItemArray;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.ShapeKind;
import com.lorvilor.komj.model.ColoredShape;
import com.lorvilor.komj.util.RandomSequence;

import java.util.HashSet;
import java.util.Set;

// A repeating pattern such as [0,1,2, 0,1,2] or [0,0,1, 0,0,1].
// Find the missing symbol.
public class ShapePuzzle extends Problem {

    /**
     * Gives the number of different symbols in pattern n. Pattern 0 uses 0, 1 and 2, so it needs
     * three; the other patterns use only 0 and 1.
     */
    private int countFor (long n) {
        return (n == 0) ? 3 : 2;
    }

    /**
     * Every pattern has six entries. Each entry indexes shapes and indices, so it must stay below
     * countFor(n).
     */
    private int[] pattern (long n) {
        if (n == 0)
            return new int[]{0,1,2, 0,1,2};
        else if (n == 1)
            return new int[]{0,1, 0,1, 0,1};
        else if (n == 2)
            return new int[]{0,0,1, 0,0,1};
        else
            return new int[] {0,1,1, 0,1,1};

    }

    // Random unique indices.
    private int[] distinctRandomIndices (int n) {
        int[] result = new int[n];

        // Keeps drawing until the index is one not yet given. This only ends if nextIndex can
        // return at least n different values.
        Set given = new HashSet();

        for (int i = 0; i < result.length; i++) {
            int x;
            do {
                x = SessionSettings.getInstance ().next ();
            } while (given.contains (x));

            given.add (x);
            result[i] = x;

        }

        return result;
    }

    // Random shapes
    private ShapeKind[] pickShapes (int level) {
        ShapeKind[] shapes = new ShapeKind[]{
                ShapeKind.CIRCLE,
                ShapeKind.SQUARE,
                ShapeKind.TRIANGLE
        };

        long[] indices = RandomSequence.startingAt (0).setTo (shapes.length - 1).nextBatch (level);
        ShapeKind[] result = new ShapeKind[level];
        for (int i = 0; i < level; i++)
            result[i] = shapes[(int) indices[i]];
        return result;
    }

    @Override
    protected void generate () {
        long n = RandomSequence.startingAt (0).setTo (3).next ();
        int[] pattern = pattern (n);
        int level = countFor (n);

        // represents the stock of shapes that can be used, count is "level"
        // pick a subset from 3 possibilities.
        ShapeKind[] shapes = pickShapes (level);
        // The indices are distinct for each symbol, so two symbols that get the same shape still
        // make different ColoredShapes.
        int[] indices = distinctRandomIndices (level);

        // the repeating sequence shown in the question
        ColoredShape[] content = new ColoredShape[pattern.length];

        // Entry i uses symbol pattern[i]. For example, pattern {0,0,1,...} with indices {4,7}
        // gives colours 4, 4, 7, and so on.
        for (int i = 0; i < content.length; i++) {
            int spec = pattern[i];
            // spec picks the index and the shape
            int j = indices[spec];
            // make a coloured shape
            content[i] = new ColoredShape (j, shapes[spec]);
        }

        // build options to fill the content[5]
        Labelled[] result = new Labelled[level];

        // There is one option per symbol. Because the indices are distinct, exactly one option
        // equals content[5], the last item of the pattern.
        for (int i = 0; i < result.length; i++) {
            ColoredShape tc = new ColoredShape (indices[i], shapes[i]);
            result[i] = tc;
            if (tc.equals (content[5]))
                setCorrectIndex (i);
        }

        setChoices (result);
        setQuestion (new ItemArray (content));


    }
}
