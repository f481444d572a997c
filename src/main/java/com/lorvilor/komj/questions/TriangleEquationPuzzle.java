/*
 * Builds a fraction question from a random ChartData and offers that same ChartData as the correct
 * answer. The three wrong answers come from a second numerator and denominator: xd1 uses both, xd2
 * keeps the question's numerator and xd3 keeps its denominator.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.SessionSettings;
import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.model.ChartDataBuilder;
import com.lorvilor.komj.model.Fraction;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.util.RandomSequence;

public class TriangleEquationPuzzle extends Problem {

    @Override
    protected void generate() {
        // The initial card
        ChartData question = new ChartDataBuilder().minimum(2).maximum(8).randomize().build();
        ChartData xd1;
        ChartData xd2;
        ChartData xd3;

        // retry until no distractor reduces to the question and two distractors don't reduce alike
        do {
            // With a denominator of 8 the other numerator is capped at 6; otherwise it is capped
            // at 7.
            long cMax = question.getDenominator() == 8 ? 6 : 7;
            long otherNumerator = RandomSequence.startingAt(1).setTo(cMax).exclude(question.getNumerator()).next();
            // above both numerators.
            long otherDenominator = RandomSequence.startingAt(Math.max(otherNumerator, question.getNumerator()) + 1).setTo(9).exclude(question.getDenominator()).next();

            // Example of a redraw: question 2/3 with otherNumerator 4 and otherDenominator 6 gives
            // xd1 = 4/6, which reduces to 2/3, so the loop draws again.
            xd1 = new ChartData(otherNumerator, otherDenominator);
            xd2 = new ChartData(question.getNumerator(), otherDenominator);
            xd3 = new ChartData(otherNumerator, question.getDenominator());
        } while (question.equals(xd1.reduced()) || xd2.reduced().equals(xd3.reduced()));

        setCorrectAnswer(question);

        Labelled[] choices = {xd1, xd2, xd3};

        setWrongAnswers(choices);

        int sessIndex = SessionSettings.getInstance().next ();

        setQuestion(new Fraction(question, -1, sessIndex));

    }

}
