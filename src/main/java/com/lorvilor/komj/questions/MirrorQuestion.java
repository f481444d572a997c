/*
 * Makes a mirror question. The prompt shows a random asymmetric shape with the flag !top at angle
 * 90 * n1. The solution keeps that angle but flips the flag, and the single wrong choice keeps the
 * prompt's flag at a different angle.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.model.AsymmetricModel;
import com.lorvilor.komj.model.AsymmetricQuestion;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.util.RandomRange;
import com.lorvilor.komj.util.RandomSequence;

public class MirrorQuestion extends Problem {

    @Override
    protected void generate() {
        long shape = RandomSequence.startingAt(1).setTo(13).next();
        int colour = LevelSettings.getInstance().next();
        boolean top = RandomRange.coinFlip();

        long n1 = RandomSequence.startingAt(0).setTo(3).next();
        // Excluding n1 makes the wrong choice's angle differ from the prompt's; e.g. n1 = 1 and n2
        // = 3 give 90 and 270 degrees.
        long n2 = RandomSequence.startingAt(0).setTo(3).exclude(n1).next();

        float a1 = 90f * n1;
        Labelled prompt = new AsymmetricModel(shape, 90.0f * n1, colour, top);
        setSolution(prompt);

        Labelled choice = new AsymmetricModel(shape, 90.0f * n2, colour, !top);
        setChoices(new Labelled[] { choice });

        setPrompt(new AsymmetricQuestion(shape, !top, a1, colour, R.string._SAME_BUT_MIRRORED));

    }
}
