/*
 * Builds a "which belongs with these" question from three image sets. generate() picks two
 * different sets and takes three images from the first and two from the second. Two of the first
 * three are shown, and the third is offered as the correct answer. The second set's two images are
 * the wrong answers. Images are drawable resource ids, wrapped as ScaledImage for display.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.ScaledImage;
import com.lorvilor.komj.model.TripleQuestion;
import com.lorvilor.komj.util.RandomSequence;

// Two pictures from one set are shown; the answer is a third picture from the same set,
// the wrong answers come from another set.
public class FruitSetPuzzle extends Problem {

    private static final int[] fruits = {
            R.drawable.apple_2x, R.drawable.pear_2x, R.drawable.banana_2x,
            R.drawable.orange_2x, R.drawable.lemon_2x
    };

    private static final int[] animals = {
            R.drawable.dog_2x, R.drawable.cat_2x, R.drawable.elephant_2x
    };

    private static final int[] insects = {
            R.drawable.fly_2x, R.drawable.ladybug_2x, R.drawable.ant_2x
    };

    /**
     * Draws n positions from 0 to the last index with nextBatch and returns the image ids at those
     * positions, in the order drawn.
     */
    private int[] pickRandomImages(int[] images, int n) {
        int[] result = new int[n];
        long[] index = RandomSequence.startingAt(0).setTo(images.length-1).nextBatch(n);
        for (int i = 0; i < n; i++)
            result[i] = images[(int) index[i]];
        return result;
    }

    private Labelled[] toDrawables(int[] images) {
        Labelled[] result = new Labelled[images.length];
        for (int i = 0; i < images.length; i++) {
            result[i] = toDrawable(images[i]);
        }
        return result;
    }

    /**
     * Type 0 gives fruits, 1 gives animals, and any other value gives insects.
     */
    private int[] imageSet(long type) {

        if (type == 0)
            return fruits;
        else if (type == 1)
            return animals;
        else
            return insects;
    }

    private Labelled toDrawable(int image) {
        return new ScaledImage(image);
    }

    @Override
    protected void generate() {

        long leftType = RandomSequence.startingAt(0).setTo(2).next();
        // Excluding leftType keeps the wrong answers out of the set the right answer comes from.
        long rightType = RandomSequence.startingAt(0).setTo(2).exclude(leftType).next();

        int[] leftImages = pickRandomImages(imageSet(leftType), 3);
        int[] rightImages = pickRandomImages(imageSet(rightType), 2);

        // leftImages[2] is the one left image that the question does not show.
        setCorrectAnswer(new ScaledImage(leftImages[2]));
        setWrongAnswers(toDrawables(rightImages));

        setQuestion(new TripleQuestion(leftImages[0], leftImages[1]));

    }
}
