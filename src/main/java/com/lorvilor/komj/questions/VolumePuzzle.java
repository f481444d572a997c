/*
 * Shows a PictureProblem for one of the amounts 1, 2 or 4 together with a volume statement. It
 * asks which of three SignProblems, numbered 1, 2 and 4, fits. Each branch picks the statement and
 * the index of the matching choice, and the images come from one four-value draw from
 * SessionSettings.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.SessionSettings;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.PictureProblem;
import com.lorvilor.komj.model.SignProblem;
import com.lorvilor.komj.util.RandomRange;
import com.lorvilor.komj.util.RandomSequence;

public class VolumePuzzle extends Problem {

    @Override
    protected void generate() {

        long which = new RandomSequence ().setChoices (new long[]{1, 2, 4}).next ();

        int correct, label;

        // label indexes the choices: 0 is sign 1, 1 is sign 2 and 2 is sign 4. Example: which = 4
        // with half volume selects index 1, the sign 2.
        if (which == 4) {
            boolean h = RandomRange.coinFlip ();

            if (!h) {
                correct = R.string._HALF_VOLUME;
                label = 1;
            }
            else {
                correct = R.string._SAME_VOLUME;
                label = 2;
            }

        }
        else if (which == 2) {
            long r = RandomSequence.startingAt (0).setTo (2).next ();

            // For which = 2, each statement points to a different choice: same to 2, half to 1 and
            // double to 4.
            if (r == 0) {
                correct = R.string._SAME_VOLUME;
                label = 1;
            } else if (r == 1) {
                correct = R.string._HALF_VOLUME;
                label = 0;
            } else {
                correct = R.string._DOUBLE_VOLUME;
                label = 2;
            }

        }
        else if (which == 1) {
            boolean d = RandomRange.coinFlip ();

            if (!d) {
                correct = R.string._DOUBLE_VOLUME;
                label = 1;
            }
            else {
                correct = R.string._SAME_VOLUME;
                label = 0;
            }
        }
        else {
            correct = -1;
            label = 0;
        }

        setCorrectIndex (label);

        // sessOrder[0] goes to the question image and the other three go to the choices in order.
        int[] sessOrder = SessionSettings.getInstance ().pickRandom (4);

        int correctImage = sessOrder[0];
        int wrongImage1 = sessOrder[1];
        int wrongImage2 = sessOrder[2];
        int wrongImage3 = sessOrder[3];


        setChoices (new Labelled[] {
                new SignProblem (1, wrongImage1),
                new SignProblem (2, wrongImage2),
                new SignProblem (4, wrongImage3)
        });

        PictureProblem p = new PictureProblem (which, correctImage, correct);

        setQuestion (p);

    }
}
