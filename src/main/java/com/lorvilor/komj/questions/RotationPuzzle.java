/*
 * Shows a rotation sequence and asks for its next step. The three earlier steps are the wrong
 * answers and the step after them is correct. All models share n and one colour.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.model.AsymmetricModel;
import com.lorvilor.komj.model.AsymmetricSequence;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.util.RandomSequence;

import java.util.Random;

public class RotationPuzzle extends Problem {

    @Override
    protected void generate() {
        int colour = LevelSettings.getInstance().next();
        // The start angle, a multiple of 90 from 0 to 270.
        float q = RandomSequence.startingAt(0).setTo(3).next() * 90.0f;


        // The rotation direction, a quarter turn either way.
        float iterate = new Random().nextBoolean() ? 90.0f : -90.0f;

        long n = RandomSequence.startingAt(1).setTo(13).next();
        setQuestion (new AsymmetricSequence(n, q, iterate, colour));

        float renderAngle = q + iterate;

        // the first three steps of the rotation; the fourth is the answer.
        Labelled[] models = new Labelled[] {
                new AsymmetricModel(n, q, colour, false, true),
                new AsymmetricModel(n, renderAngle, colour, false, true),
                new AsymmetricModel(n, renderAngle + iterate,  colour, false, true)
        };

        // Example: q = 90 and iterate = -90 put the wrong answers at 90, 0 and -90 and the correct
        // model at -180.
        AsymmetricModel correct = new AsymmetricModel(n, renderAngle + iterate + iterate, colour, false, true);

        setWrongAnswers (models);
        setCorrectAnswer (correct);

    }
}
