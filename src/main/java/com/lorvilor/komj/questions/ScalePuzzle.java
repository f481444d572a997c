package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.ClockTime;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.MinutesLabel;
import com.lorvilor.komj.model.QuantityPair;
import com.lorvilor.komj.util.RandomSequence;

// Two clock times; the answer is the number of minutes between them.
public class ScalePuzzle extends Problem {

    @Override
    protected void generate() {

        // correct
        long xStart = RandomSequence.startingAt(1).setTo(12).next();
        long yStart = RandomSequence.startingAt(0).setTo(11).next();
        // The start minute is yStart × 5, from 0 to 55.
        ClockTime correct = new ClockTime (xStart, yStart * 5);


        // steps of 5 minutes, at most up to the full hour.
        long x_mvnt = RandomSequence.startingAt (1).setTo (12 - yStart).next ();
        long y_mvnt = x_mvnt * 5;


        ClockTime cMod = correct.addMinutes (y_mvnt);

        QuantityPair qp = new QuantityPair (correct, cMod);
        setQuestion (qp);

        // The single wrong answer is a multiple of 5 from 5 to 55 that differs from the correct
        // number of minutes.
        long yClose = RandomSequence.startingAt(1).setTo(11).exclude(x_mvnt).next() * 5;

        setCorrectAnswer (new MinutesLabel (y_mvnt));
        setWrongAnswers (new Labelled[] {new MinutesLabel (yClose)});
        setLongQuestion ();


    }



}
