package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Shape;
import com.lorvilor.komj.model.ShapeKind;
import com.lorvilor.komj.util.RandomRange;
import com.lorvilor.komj.util.RandomSequence;

public class ShapeQuestion extends Problem {

    /**
     * Returns a circle or a triangle at even odds. It replaces a square choice under a rectangle
     * prompt.
     */
    private ShapeKind pickShape() {
        int shape;
        if (RandomRange.coinFlip()) {
            shape = ShapeKind.CIRCLE.ordinal();
        } else {
            shape = ShapeKind.TRIANGLE.ordinal();
        }

        return ShapeKind.values()[shape];
    }

    @Override
    protected void generate() {

        final int lastElement = ShapeKind.values().length - 1;

        // Pick the prompt shape...
        int thisOrdinal = (int) RandomSequence.startingAt(0).setTo(lastElement)
                .next();
        // The prompt kind is drawn by ordinal across all ShapeKind values.
        ShapeKind shape = ShapeKind.values()[thisOrdinal];

        // ...then fill the choices. A square is a rectangle too, so a rectangle prompt leaves it out
        // and gets two choices.
        boolean rectangle = (shape == ShapeKind.RECTANGLE);
        long[] options = RandomSequence.startingAt(0).setTo(lastElement)
                .exclude(thisOrdinal).exclude(rectangle ? ShapeKind.SQUARE.ordinal() : thisOrdinal)
                .nextBatch(rectangle ? 2 : 3);
        ShapeKind[] shapes = new ShapeKind[options.length];
        for (int i = 0; i < options.length; i++) {
            int ordinal = (int) options[i];
            ShapeKind option = ShapeKind.values()[ordinal];
            // Replace a square choice when the prompt shape is a rectangle.
            if ((shape == ShapeKind.RECTANGLE)
                    && (option == ShapeKind.SQUARE)) {
                // A circle or triangle can never equal the rectangle prompt.
                shapes[i] = pickShape();
            } else {
                shapes[i] = option;
            }
        }

        // Sets the name text first, then the drawn shape in a colour from LevelSettings.
        setPrompt(shape.getNameResId());
        setPrompt(new Shape(shape, LevelSettings.getInstance().next()));
        Labelled[] items = new Labelled[shapes.length];
        for (int i = 0; i < shapes.length; i++) {
            // Each choice gets its own pickColour call, independent of the prompt's colour.
            Labelled item = new Shape(shapes[i], LevelSettings.getInstance().next());
            items[i] = item;
        }
        setChoices(items);
    }

}
