/*
 * Makes a chart question: the solution charts x1 * y1 with y1, three further charts are added as
 * items, and the prompt carries the pair x1, y1.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.LongRange;
import com.lorvilor.komj.util.RandomSequence;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiplyPairQuestion extends Problem {

    @Override
    protected void generate() {
        long x1 = RandomSequence.startingAt(2).setTo(5).next();
        // The upper bound 10 / x1 uses integer division; e.g. x1 = 3 caps y1 at 3, and x1 = 4 or 5
        // caps it at 2.
        long y1 = RandomSequence.startingAt(2).setTo(10 / x1).next();
        long total = x1 * y1;

        setSolution(new ChartData(total, y1));

        Set<Long> pursed = new HashSet<>();
        List<Labelled> options = new ArrayList<Labelled>();

        for (int i = 0; i < 3; i++) {
            long x2;
            long y2;
            long option;

            // Redraws until y2 differs from x1 and from every y2 already used, so the three items
            // come from different y2 values.
            do {
                x2 = RandomSequence.startingAt(2).setTo(5).next();
                y2 = RandomSequence.startingAt(2).setTo(10 / x2).next();
                option = x2 * y2;
            } while (y2 == x1 || pursed.contains(y2));

            options.add(new ChartData(option, x2));
            pursed.add(y2);
        }

        setItems(options);

        setPrompt(new LongRange(x1, y1));

    }
}
