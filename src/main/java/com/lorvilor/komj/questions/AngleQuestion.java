/*
 * Makes an angle question whose prompt value and solution text are the same multiple of ten
 * degrees, and whose three wrong choices are other multiples of ten.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.LongValue;
import com.lorvilor.komj.util.RandomSequence;

public class AngleQuestion extends Problem {

    @Override
    protected void generate() {
        long angle = RandomSequence.startingAt(1).setTo(17).next();
        String promptAngle = Long.toString(angle * 10) + "°";
        // Excluding every step within three of the chosen one keeps each wrong choice at least 40
        // degrees off; e.g. angle 5 (50°) rules out 2 to 8.
        long[] exclusions = new long[] { angle - 3, angle - 2,
                angle - 1, angle, angle + 1, angle + 2, angle + 3 };

        long[] others = RandomSequence.startingAt(1).setTo(17)
                .excludeAll(exclusions)
                .nextBatch(3);
        String[] otherAngles = new String[3];
        for (int i = 0; i < otherAngles.length; i++) {
            long other = others[i];
            otherAngles[i] = Long.toString(other * 10) + "°";
        }
        setSolution(promptAngle);
        setChoices(otherAngles);
        setPrompt(new LongValue(angle * 10));

    }
}
