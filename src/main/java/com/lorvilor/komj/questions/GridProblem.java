/*
 * Asks for rows × cells on a number line of rows equal steps. The first step is labelled with the
 * cell count and the end point with a red "?". rows is 2 to 5 and cells is 1 to 10, so the answer
 * is at most 50, and the wrong answers come from 1 to 50 without it.
 */
package com.lorvilor.komj.questions;

import android.graphics.Color;

import com.lorvilor.komj.util.RandomSequence;
import com.lorvilor.komj.views.NumberLineSegment;
import com.lorvilor.komj.views.NumberLineLabel;
import com.lorvilor.komj.views.NumberLineModel;

public class GridProblem extends Problem {

    @Override
    protected void generate() {
        int rows = (int) RandomSequence.startingAt(2).setTo(5).next();
        int cells = (int) RandomSequence.startingAt(1).setTo(10).next();
        long answer = rows * cells;
        setSolution(answer);
        setWrongAnswers(RandomSequence.startingAt(1)
                .setTo(50)
                .exclude(answer)
                .nextBatch(3));

        // The number line has points 0 to rows, with one NumberLineSegment per step. Only the last
        // step has its first flag set.
        int totalItems = rows + 1;

        // For example, rows 3 and cells 4 give segments 0–1 and 1–2 unflagged and 2–3 flagged,
        // labels "0" at 0, "4" at 1 and "?" at 3, and the answer 12.
        NumberLineSegment[] gridCells = new NumberLineSegment[rows];
        for (int i = 0; i < rows - 1; i++) {
            gridCells[i] = new NumberLineSegment(i, i + 1, false, false);
        }
        gridCells[rows - 1] = new NumberLineSegment(rows - 1, rows, true, false);

        // Since rows is at least 2, the "?" label at position rows never falls on the cell-count
        // label at position 1.
        NumberLineLabel[] extremes =
                new NumberLineLabel[] {new NumberLineLabel(0, "0", Color.WHITE),
                        new NumberLineLabel(1, Integer.toString(cells), Color.WHITE),
                        new NumberLineLabel(totalItems - 1, "?", Color.RED)
                };
        NumberLineModel model = new NumberLineModel(totalItems, gridCells, extremes);
        setProblem(model);
    }
}
