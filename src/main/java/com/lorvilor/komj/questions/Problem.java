/*
 * Turns one generate() run into a Question. create() clears every recorded field, calls the
 * subclass's generate(), then builds the options array from the answer and the choices and passes
 * all the state to the Question constructor. The protected setters are the only way generate()
 * records anything, and a later call overwrites an earlier one, so the last value of each field
 * wins.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.NumberItem;
import com.lorvilor.komj.model.TextLabel;
import com.lorvilor.komj.model.TextOrResource;
import com.lorvilor.komj.util.RandomSequence;

import java.util.List;

/**
 * Base of the question generators. One instance is reused: create() resets what the last question
 * set, runs generate() and takes a snapshot. Subclasses only record a figure, a correct answer and
 * choices, in any order; the options are assembled after generate() returns. The setters come
 * under several names, one group per meaning, each delegating to one implementation.
 */
public abstract class Problem {
    /**
     * These fields hold meaning only from the start of one create() call to its return, and each
     * call overwrites all of them first.
     */
    private Captioned figure;
    private Labelled answer;
    private Labelled[] choices;
    private int correctIndex;
    private boolean shuffle;
    private boolean longQuestion;
    private int variant;

    protected abstract void generate();

    /**
     * With a correct answer, the options are that answer followed by the choices, and they are
     * shuffled when shown. Without one, the choices are all the options and the given index marks
     * the correct one.
     */
    public Question create(String id) {
        // Resetting is needed because the instance is reused: a generate() that skips a setter
        // would otherwise inherit the previous question's figure, answer, flags or variant.
        figure = null;
        answer = null;
        // This is an empty array rather than null, so a question that sets only an answer still
        // gets a one-option array, and arraycopy has a source to copy.
        choices = new Labelled[0];
        correctIndex = 0;
        shuffle = false;
        longQuestion = false;
        variant = 0;
        generate();
        Labelled[] options = choices;
        int index = correctIndex;
        // With answer 7 and choices 5, 6, 8 the options become 7, 5, 6, 8 with index 0; any index
        // set by generate() is then ignored and shuffle is forced on.
        if (answer != null) {
            options = new Labelled[choices.length + 1];
            options[0] = answer;
            System.arraycopy(choices, 0, options, 1, choices.length);
            index = 0;
            shuffle = true;
        }
        return new Question(id, figure, options, index, shuffle, longQuestion, variant);
    }

    // The figure.

    protected void setProblem(Captioned figure) {
        this.figure = figure;
    }

    protected void setQuestion(Captioned figure) {
        setProblem(figure);
    }

    protected void setPrompt(Captioned figure) {
        setProblem(figure);
    }

    /**
     * Overload for a string resource id; setPromptText keeps a literal string instead.
     */
    protected void setPrompt(int textResId) {
        setProblem(new TextOrResource(textResId));
    }

    protected void setPromptText(String text) {
        setProblem(new TextOrResource(text));
    }

    protected void setQuestionText(String text) {
        setPromptText(text);
    }

    // The correct answer.

    protected void setSolution(Labelled answer) {
        this.answer = answer;
    }

    /**
     * Numbers are wrapped in NumberItem and strings in TextLabel, so every answer ends up as a
     * Labelled.
     */
    protected void setSolution(long answer) {
        setSolution(new NumberItem(answer));
    }

    protected void setSolution(String answer) {
        setSolution(new TextLabel(answer));
    }

    protected void setAnswer(long answer) {
        setSolution(answer);
    }

    protected void setNumericAnswer(long answer) {
        setSolution(answer);
    }

    protected void setCorrectAnswer(Labelled answer) {
        setSolution(answer);
    }

    // The choices: the wrong answers after a correct answer, otherwise all the options.

    protected void setChoices(Labelled[] choices) {
        this.choices = choices;
    }

    protected void setChoices(long[] choices) {
        setChoices(NumberItem.ofValues(choices));
    }

    protected void setChoices(String[] choices) {
        setChoices(TextLabel.ofStrings(choices));
    }

    protected void setWrongAnswers(Labelled[] wrong) {
        setChoices(wrong);
    }

    protected void setWrongAnswers(long[] wrong) {
        setChoices(wrong);
    }

    protected void setWrongAnswers(String[] wrong) {
        setChoices(wrong);
    }

    protected void setWrongAnswers(List<String> wrong) {
        setChoices(TextLabel.ofCollection(wrong));
    }

    protected void setDistractors(long[] wrong) {
        setChoices(wrong);
    }

    /**
     * Takes three values from the sequence.
     */
    protected void setDistractors(RandomSequence wrong) {
        // This replaces the recorded choices rather than adding to them.
        setChoices(wrong.nextBatch(3));
    }

    protected void setNumericDistractors(long[] wrong) {
        setChoices(wrong);
    }

    protected void setItems(List<Labelled> wrong) {
        setChoices(wrong.toArray(new Labelled[0]));
    }

    protected void setOptions(Labelled[] options) {
        setChoices(options);
    }

    // The index of the correct option, used when no correct answer is given.

    protected void setCorrectIndex(int index) {
        // Read only when no answer is set, and then it must index into the choices array, since
        // those become the options unchanged.
        this.correctIndex = index;
    }

    protected void setAnswerIndex(int index) {
        setCorrectIndex(index);
    }

    // Flags.

    protected void shuffleChoices() {
        // Matters only without an answer, since create() turns shuffling on whenever an answer is
        // set.
        shuffle = true;
    }

    /**
     * Tells questions with the same figure apart in Question.getKey().
     */
    protected void setVariant(int variant) {
        this.variant = variant;
    }

    /**
     * Asks for the compact option layout, which leaves the figure more height.
     */
    protected void setLongQuestion() {
        longQuestion = true;
    }
}
