/*
 * Makes a greater-or-less question for two different numbers, with > and < as the options.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.SymbolLabel;
import com.lorvilor.komj.util.RandomSequence;

public class GreaterThanQuestion extends Problem {

    @Override
    protected void generate() {
        long a = RandomSequence.startingAt(0).setTo(10).next();
        // Excluding a means a and b differ, so exactly one of > or < is right; e.g. 7 ? 3 gives
        // answer index 0, the > option.
        long b = RandomSequence.startingAt(0).setTo(10).exclude(a).next();

        String text = Long.toString(a) + " ? " + Long.toString(b);
        setPromptText(text);
        if (a > b) {
            setAnswerIndex(0);
        } else {
            setAnswerIndex(1);
        }
        setOptions(new Labelled[] { new SymbolLabel(">"),
                new SymbolLabel("<") });

        shuffleChoices();
    }

}
