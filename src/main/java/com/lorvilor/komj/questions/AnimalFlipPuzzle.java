/*
 * Builds an odd-one-out question from four pictures of one Animal, each in its own colour.
 * generate() draws a case number, and the matching helper fills the shared fields a, t1 and t2,
 * and in the amount case also c1 and c2. generate() then draws the correct picture with t1 and c1
 * and the three wrong pictures with t2 and c2. The helpers read r, so generate() must create it
 * before calling them.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.model.Animal;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Picture;
import com.lorvilor.komj.model.Transform;
import com.lorvilor.komj.util.RandomSequence;

import java.util.Random;

// Odd one out: the correct picture differs from the others by a transform or an amount.
public class AnimalFlipPuzzle extends Problem {

    /**
     * A new instance is made in each generate() call; the case helpers take their coin flips from
     * it.
     */
    private Random r;
    private Animal a;
    private long c1;
    private long c2;
    private Transform t1;
    private Transform t2;

    /**
     * Picks one of four animals and gives the horizontal flip either to the correct picture or to
     * the three others, so exactly one side is flipped.
     */
    private void setBananaCase() {
        long n = RandomSequence.startingAt(1).setTo(4).next();
        // An n of 1, 2 or 3 selects BANANA, DOG or CAT; any other value selects ELEPHANT.
        a = (n == 1 ? Animal.BANANA : (n == 2 ? Animal.DOG : (n == 3 ? Animal.CAT : Animal.ELEPHANT)));
        if (r.nextBoolean()) {
            t1 = Transform.FLIP_HORIZONTAL;
            t2 = Transform.IDENTITY;
        }
        else {
            t1 = Transform.IDENTITY;
            t2 = Transform.FLIP_HORIZONTAL;
        }

    }

    /**
     * Same scheme as the banana case, with a vertical flip of FLY or LADYBUG.
     */
    private void setFlyCase() {
        a = r.nextBoolean() ? Animal.FLY : Animal.LADYBUG;
        if (r.nextBoolean()) {
            t1 = Transform.FLIP_VERTICAL;
            t2 = Transform.IDENTITY;
        }
        else {
            t1 = Transform.IDENTITY;
            t2 = Transform.FLIP_VERTICAL;
        }
    }

    private void setBallScaleCase() {
        a = Animal.BALL;
        if (r.nextBoolean()) {
            t1 = Transform.SCALE_UP;
            t2 = Transform.IDENTITY;
        }
        else {
            t1 = Transform.IDENTITY;
            t2 = Transform.SCALE_UP;
        }
    }

    /**
     * Both sides use AMOUNT, so only the count sets the odd picture apart; excluding c1 makes c2
     * differ, e.g. c1 = 2 leaves 1 or 3 for c2.
     */
    private void setAmountCase() {
        a = Animal.BALL;
        c1 = RandomSequence.startingAt(1).setTo(3).next();
        c2 = RandomSequence.startingAt(1).setTo(3).exclude(c1).next();
        t1 = Transform.AMOUNT;
        t2 = Transform.AMOUNT;
    }

    @Override
    protected void generate() {
        r = new Random();

        // Reset the amounts; only the amount case changes them.
        c1 = 1;
        c2 = 1;

        long n = RandomSequence.startingAt(1).setTo(4).next();
        if (n == 1)
            setBananaCase();
        else if (n == 2)
            setFlyCase();
        else if (n == 3)
            setBallScaleCase();
        else
            setAmountCase();


        // Four colours are taken: one for the odd picture and one for each of the other three.
        int[] colours = LevelSettings.getInstance().pickRandom(4);

        Picture main = new Picture(a, t1, c1, colours[0]);
        // The three wrong pictures differ only in colour, which is what makes main the odd one.
        Labelled[] choices = new Labelled[] {
                new Picture(a, t2, c2, colours[1]),
                new Picture(a, t2, c2, colours[2]),
                new Picture(a, t2, c2, colours[3])
        };
        
        setCorrectAnswer(main);
        setWrongAnswers(choices);
        setPrompt(R.string._ODD_ONE_OUT);
        // Records which of the four cases produced the question.
        setVariant((int) n);

    }
}
