/*
 * Makes a rotation question. The prompt shows a random asymmetric shape with flag top at angle 90
 * * n1. The solution keeps the same flag at angle 90 * n2, and the single wrong choice flips the
 * flag at angle 90 * n3.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.model.AsymmetricModel;
import com.lorvilor.komj.model.AsymmetricQuestion;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.util.RandomRange;
import com.lorvilor.komj.util.RandomSequence;

public class RotationQuestion extends Problem {

    @Override
    protected void generate() {
        long shape = RandomSequence.startingAt(1).setTo(13).next();
        int colour = LevelSettings.getInstance().next();
        boolean top = RandomRange.coinFlip();

        long n1 = RandomSequence.startingAt(0).setTo(3).next();
        // n2 excludes n1, so the solution's angle always differs from the prompt's; n3 has no
        // exclusion and may equal either of them.
        long n2 = RandomSequence.startingAt(0).setTo(3).exclude(n1).next();
        long n3 = RandomSequence.startingAt(0).setTo(3).next();

        AsymmetricModel prompt = new AsymmetricModel(shape, 90.0f * n2, colour, top);
        setSolution(prompt);

        AsymmetricModel choice = new AsymmetricModel(shape, 90.0f * n3, colour, !top);
        setChoices(new Labelled[] { choice });

        setPrompt(new AsymmetricQuestion(shape, top, 90.0f * n1, colour, R.string._SAME_BUT_ROTATED));
    }

}
