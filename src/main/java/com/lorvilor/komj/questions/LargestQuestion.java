/*
 * Makes a pick-the-largest question: four numbers become options, each shown in one of five
 * display forms, and the answer index points at the largest number.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.FingersQuestion;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.LongLiteral;
import com.lorvilor.komj.model.LongNumber;
import com.lorvilor.komj.model.NumberItem;
import com.lorvilor.komj.model.NumberName;
import com.lorvilor.komj.util.RandomSequence;

public class LargestQuestion extends Problem {

    /**
     * Chooses the display form for text_art values 0 to 3; any other value falls through to
     * NumberName.
     */
    private Labelled numberItem(long arg, long text_art) {
        if (text_art == 0) {
            return new LongLiteral(arg);

        } else if (text_art == 1) {
            return new NumberItem(arg);

        } else if (text_art == 2) {
            return new FingersQuestion(arg);

        } else if (text_art == 3) {
            return new LongNumber(arg);

        } else {
            return new NumberName(arg);
        }
    }

    /**
     * Returns the first index holding the maximum, or -1 when no value is above 0. The strict
     * comparison means a tie keeps the earlier index.
     */
    private int indexOfLargest(long[] data) {
        long largest = 0;
        int result = -1;
        for (int i = 0; i < data.length; i++) {
            long current = data[i];
            if (current > largest) {
                largest = current;
                result = i;
            }
        }
        return result;
    }

    @Override
    protected void generate() {
        setPrompt(R.string._LARGEST);

        long[] data = RandomSequence.startingAt(1).setTo(9).nextBatch(4);

        setAnswerIndex(indexOfLargest(data));

        Labelled[] items = new Labelled[4];

        // The offset rotates the form assignment so that neighbouring options use consecutive
        // forms; e.g. offset 3 gives forms 3, 4, 0, 1.
        long offset = RandomSequence.startingAt(0).setTo(4).next();
        for (int i = 0; i < 4; i++) {
            long long_text_art = (i + offset) % 5;
            Labelled item = numberItem(data[i], long_text_art);
            items[i] = item;
        }
        setOptions(items);

        setVariant((int) RandomSequence.startingAt(1).setTo(100).next());

    }

}
