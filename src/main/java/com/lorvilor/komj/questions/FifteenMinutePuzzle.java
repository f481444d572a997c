package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.Card;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.util.RandomSequence;

public class FifteenMinutePuzzle extends Problem {
    @Override
    protected void generate() {
        long hours = RandomSequence.startingAt(1).setTo(12).next();
        // The quarter index is 0 to 3, which gives 0, 15, 30 or 45 minutes.
        long min = RandomSequence.startingAt(0).setTo(3).next();

        Card correct = new Card(hours, min * 15);
        setCorrectAnswer(correct);
        long minQuarter = RandomSequence.startingAt(0).setTo(3).exclude(min).next();

        long hourPlus = RandomSequence.startingAt(1).setTo(12).exclude(hours).next();

        // The first distractor has the wrong minutes, the second the wrong hour, and the third
        // both. The excludes make all three differ from the correct card.
        Labelled[] distractors = {
            new Card(correct.getHour(), minQuarter * 15),
            new Card(hourPlus, correct.getMinute()),
            new Card(hourPlus, minQuarter * 15)
        };

        setWrongAnswers(distractors);

        setQuestion(correct);
    }
}
