package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ClockTime;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.util.RandomSequence;

public class FifteenMinutePuzzle extends Problem {
    @Override
    protected void generate() {
        long hours = RandomSequence.startingAt(1).setTo(12).next();
        // The quarter index is 0 to 3, which gives 0, 15, 30 or 45 minutes.
        long min = RandomSequence.startingAt(0).setTo(3).next();

        ClockTime correct = new ClockTime(hours, min * 15);
        setCorrectAnswer(correct);
        long minQuarter = RandomSequence.startingAt(0).setTo(3).exclude(min).next();

        long hourPlus = RandomSequence.startingAt(1).setTo(12).exclude(hours).next();

        // The first distractor has the wrong minutes, the second the wrong hour, and the third
        // both. The excludes make all three differ from the correct time.
        Labelled[] distractors = {
            new ClockTime(correct.getHour(), minQuarter * 15),
            new ClockTime(hourPlus, correct.getMinute()),
            new ClockTime(hourPlus, minQuarter * 15)
        };

        setWrongAnswers(distractors);

        setQuestion(correct);
    }
}
