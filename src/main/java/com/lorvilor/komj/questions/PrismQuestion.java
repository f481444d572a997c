/*
 * Makes a name-the-solid question: a random SolidShape is the solution and its name resource is
 * the prompt, and three other shapes are the choices.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.PictureQuestion;
import com.lorvilor.komj.model.SolidShape;
import com.lorvilor.komj.util.RandomSequence;

public class PrismQuestion extends Problem {

    @Override
    protected void generate() {
        int count = 5;
        // Ordinals run from 0 to count - 1, so SolidShape needs at least five constants for the
        // values() lookups below.
        long prompt = RandomSequence.startingAt(0).setTo(count - 1).next();
        SolidShape shape = SolidShape.values()[(int) prompt];
        setSolution(new PictureQuestion(shape));
        // When the prompt is PRISM, the choices start at ordinal 1, so they leave out ordinal 0 as
        // well as the prompt itself.
        long from = (shape == SolidShape.PRISM) ? 1 : 0;
        long[] choices = RandomSequence.startingAt(from).setTo(count - 1)
                .exclude(prompt).nextBatch(3);
        Labelled[] items = new Labelled[choices.length];
        for (int i = 0; i < choices.length; i++) {
            SolidShape choiceShape = SolidShape.values()[(int) choices[i]];
            Labelled item = new PictureQuestion(choiceShape);
            items[i] = item;
        }
        setChoices(items);
        setPrompt(shape.getNameResId());
    }
}
