/*
 * Makes an equal-or-unequal plates question: the second count matches the first on a coin flip and
 * otherwise differs from it by exactly one.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.PlatesQuestion;
import com.lorvilor.komj.model.ResourceLabel;
import com.lorvilor.komj.util.RandomRange;
import com.lorvilor.komj.util.RandomSequence;

public class EqualityQuestion extends Problem {

	@Override
    protected void generate() {
        long a = RandomSequence.startingAt(1).setTo(5).next();

        long b;
        if (RandomRange.coinFlip()) {
        	b = a;
		} else {
			// At the ends the neighbour must point inward: a = 1 can only step up to 2, and a = 5
			// can only step down to 4.
			if (a == 1) {
				b = 2;
			} else if (a == 5) {
				b = 4;
			} else {
				if (RandomRange.coinFlip()) {
					b = a + 1;
				} else {
					b = a - 1;
				}
			}
		}

        setPrompt(new PlatesQuestion(a, b, R.string._COMPARE_FRUITS, false));
        // Index 0 names the equal option and index 1 the unequal one, following the order passed
        // to setOptions.
        if (a == b) {
            setAnswerIndex(0);
		} else {
			setAnswerIndex(1);
		}
        shuffleChoices();
        setOptions(new Labelled[]{new ResourceLabel(R.string._EQUAL),new ResourceLabel(R.string._UNEQUAL)
        });
    }
}
