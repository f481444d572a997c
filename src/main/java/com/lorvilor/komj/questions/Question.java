/*
 * Holds one generated question in final fields and is built only by Problem.create in this
 * package; getKey gives TileShuffler a value to compare questions by.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Labelled;

/**
 * One generated question: its figure, its options and the index of the correct option, stamped
 * with the id of the generator that made it.
 */
public final class Question {
    private final String id;
    private final Captioned figure;
    private final Labelled[] options;
    private final int correctIndex;
    private final boolean shuffle;
    private final boolean longQuestion;
    private final int variant;

    /**
     * Package-private, so only code in com.lorvilor.komj.questions can build a Question.
     */
    Question(String id, Captioned figure, Labelled[] options, int correctIndex, boolean shuffle,
             boolean longQuestion, int variant) {
        this.id = id;
        this.figure = figure;
        this.options = options;
        this.correctIndex = correctIndex;
        this.shuffle = shuffle;
        this.longQuestion = longQuestion;
        this.variant = variant;
    }

    public String getId() {
        return id;
    }

    public Captioned getFigure() {
        return figure;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show up in this question.
     */
    public Labelled[] getOptions() {
        return options;
    }

    /**
     * An index into getOptions(), before any shuffling of the option views.
     */
    public int getCorrectIndex() {
        return correctIndex;
    }

    public boolean shouldShuffle() {
        return shuffle;
    }

    /**
     * True for the compact option layout, which leaves the figure more height.
     */
    public boolean isLongQuestion() {
        return longQuestion;
    }

    /**
     * Equal for questions with the same figure and variant, so TileShuffler can keep them apart.
     */
    public Object getKey() {
        // The key is the figure hash times 31 plus variant, boxed as an Integer: hash 100 with
        // variant 2 gives 3102. The int product wraps on overflow, and which figures count as
        // equal follows their hashCode.
        return figure.hashCode() * 31 + variant;
    }
}
