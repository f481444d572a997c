/*
 * Builds a number-line prompt of rows equal steps that ends at rows * cols, and asks for the size
 * of one step, which is cols.
 */
package com.lorvilor.komj.questions;

import android.graphics.Color;

import com.lorvilor.komj.views.NumberLineSegment;
import com.lorvilor.komj.views.NumberLineLabel;
import com.lorvilor.komj.views.NumberLineModel;
import com.lorvilor.komj.util.RandomSequence;

public class GridQuestion extends Problem {

    @Override
    protected void generate() {
        int total = 5;
        int rows = (int) RandomSequence.startingAt(2).setTo(total).next();
        int cols = (int) RandomSequence.startingAt(1).setTo(10).next();
        int result = rows * cols;

        setAnswer(cols);
        setDistractors(RandomSequence.startingAt(1).setTo(10).exclude(cols).nextBatch(3));

        // The line has rows + 1 marks, numbered 0 to rows; e.g. rows = 3 and cols = 4 give
        // segments 0-1, 1-2 and 2-3, a ? at mark 1 and 12 at mark 3.
        int cells = rows + 1;
        NumberLineSegment[] grid = new NumberLineSegment[rows];
        for (int i = 0; i < rows - 1; i++) {
            grid[i] = new NumberLineSegment(i, i + 1, false, false);
        }
        final int lastRow = rows - 1;
        // rows is drawn starting at 2, so lastRow is at least 1 and the loop above fills every
        // earlier slot before this one.
        grid[lastRow] = new NumberLineSegment(lastRow, rows, true, false);

        NumberLineLabel[] labels = new NumberLineLabel[3];
        labels[0] = new NumberLineLabel(0, "0", Color.WHITE);
        labels[1] = new NumberLineLabel(1, "?", Color.RED);
        labels[2] = new NumberLineLabel(cells - 1, Integer.toString(result), Color.WHITE);
        setPrompt(new NumberLineModel(cells, grid, labels));
    }
}
