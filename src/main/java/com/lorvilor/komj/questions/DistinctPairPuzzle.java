/*
 * Builds a question whose answer is a Painting matching the one shown. All four Paintings share n
 * and differ only in their coordinate pair. nextUniquePair() draws from randomPair() and records
 * each result in pairs, so no two Paintings in one question get the same pair.
 */
package com.lorvilor.komj.questions;

import android.util.Pair;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Painting;
import com.lorvilor.komj.util.RandomSequence;

import java.util.HashSet;
import java.util.Set;

public class DistinctPairPuzzle extends Problem {

    /**
     * Holds the pairs handed out so far; it is reset at the start of each generate(), so pairs are
     * unique within one question only.
     */
    private Set pairs;

    private Pair nextUniquePair () {
        Pair s = randomPair();
        // Redraws until the pair is unseen; android.util.Pair compares by its elements, so equal
        // coordinates count as a duplicate.
        while (pairs.contains(s))
            s = randomPair();

        pairs.add(s);
        return s;
    }

    private Pair randomPair () {
        long x = RandomSequence.startingAt(0).setTo(2).next();
        long y = RandomSequence.startingAt(0).setTo(2).next();
        return new Pair(x, y);
    }

    @Override
    protected void generate() {
        long n = RandomSequence.startingAt(1).setTo(5).next();
        pairs = new HashSet();
        Pair correct = nextUniquePair();
        // The question and the correct answer are two separate Paintings built from the same
        // values.
        setQuestion(new Painting(n, (long) correct.first, (long) correct.second));
        setCorrectAnswer(new Painting(n, (long) correct.first, (long) correct.second));
        Labelled[] wrong = new Labelled[3];
        for (int i = 0; i < wrong.length; i++) {
            Pair p = nextUniquePair();
            wrong[i] = new Painting(n, (long) p.first, (long) p.second);
        }

        setWrongAnswers(wrong);

    }



}
