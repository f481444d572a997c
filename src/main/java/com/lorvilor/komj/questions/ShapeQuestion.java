/*
 * Makes a name-the-shape question: a random ShapeKind supplies the prompt's name resource and the
 * solution, and other kinds supply the choices, each built with its own call to LevelSettings.next
 * for its colour.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Shape;
import com.lorvilor.komj.model.ShapeKind;
import com.lorvilor.komj.util.RandomSequence;

public class ShapeQuestion extends Problem {

    @Override
    protected void generate() {

        // lastElement is the highest ordinal, so the draws range over every ShapeKind.
        final int lastElement = ShapeKind.values().length - 1;

        // Pick the prompt shape...
        int thisOrdinal = (int) RandomSequence.startingAt(0).setTo(lastElement)
                .next();
        ShapeKind shape = ShapeKind.values()[thisOrdinal];

        // ...then fill the choices. A square is a rectangle too, so a rectangle prompt leaves it out
        // and gets two choices.
        boolean rectangle = (shape == ShapeKind.RECTANGLE);
        RandomSequence kinds = RandomSequence.startingAt(0).setTo(lastElement)
                .exclude(thisOrdinal);
        if (rectangle) {
            kinds.exclude(ShapeKind.SQUARE.ordinal());
        }
        long[] options = kinds.nextBatch(rectangle ? 2 : 3);
        // The array is sized by options.length, so it holds two or three kinds depending on the
        // batch drawn above.
        ShapeKind[] shapes = new ShapeKind[options.length];
        for (int i = 0; i < options.length; i++) {
            int ordinal = (int) options[i];
            shapes[i] = ShapeKind.values()[ordinal];
        }

        setPrompt(shape.getNameResId());
        // The solution and each choice make their own call to LevelSettings.next, in that order.
        setSolution(new Shape(shape, LevelSettings.getInstance().next()));
        Labelled[] items = new Labelled[shapes.length];
        for (int i = 0; i < shapes.length; i++) {
            Labelled item = new Shape(shapes[i], LevelSettings.getInstance().next());
            items[i] = item;
        }
        setChoices(items);
    }

}
