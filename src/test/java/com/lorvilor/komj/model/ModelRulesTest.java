/*
 * Plain JUnit checks, without Android, of three model rules: ClockTime carries minutes around a
 * 12-hour face, ChartData reduces to lowest terms compared through equals, and ExpressionBuilder
 * prints a negative right operand.
 */
package com.lorvilor.komj.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ModelRulesTest {

    private static String time(ClockTime clockTime) {
        // Minutes are not zero-padded, so 4:05 prints as "4:5".
        return clockTime.getHour() + ":" + clockTime.getMinute();
    }

    /** ScalePuzzle moves a clock on by 5 to 60 minutes, up to the next full hour. */
    @Test
    public void clockTimeAddMinutesCarriesIntoTheHourAndWrapsFrom12To1() {
        assertEquals("3:25", time(new ClockTime(3, 10).addMinutes(15)));
        assertEquals("4:5", time(new ClockTime(3, 40).addMinutes(25)));
        assertEquals("4:0", time(new ClockTime(3, 0).addMinutes(60)));
        // 11:30 plus 45 minutes carries to hour 12, not 0.
        assertEquals("12:15", time(new ClockTime(11, 30).addMinutes(45)));
        // 12:55 plus 5 minutes wraps to 1:00.
        assertEquals("1:0", time(new ClockTime(12, 55).addMinutes(5)));
    }

    /** TriangleEquationPuzzle compares reduced fractions to keep the options apart. */
    @Test
    public void chartDataReducedGivesLowestTerms() {
        assertEquals(new ChartData(1, 2), new ChartData(2, 4).reduced());
        assertEquals(new ChartData(3, 4), new ChartData(6, 8).reduced());
        assertEquals(new ChartData(3, 7), new ChartData(3, 7).reduced());
        assertEquals(new ChartData(1, 1), new ChartData(5, 5).reduced());
        // Reduction makes 2/3 and 4/6 equal, which is how equivalent fractions are spotted.
        assertEquals(new ChartData(2, 3).reduced(), new ChartData(4, 6).reduced());
    }

    /** A negative right number turns + into - and back, and keeps its sign under x and /. */
    @Test
    public void negativeRightNumberKeepsItsMeaning() {
        // The escapes are the minus sign and the multiplication sign: 5 + (−3) prints as 5 − 3,
        // while under division and multiplication the right number keeps its own minus.
        assertEquals("5 \u2212 3", expression(5, Operator.ADDITION, -3));
        assertEquals("6 / \u22122", expression(6, Operator.DIVISION, -2));
        assertEquals("4 \u00d7 \u22122", expression(4, Operator.MULTIPLICATION, -2));
    }

    private static String expression(long left, Operator operation, long right) {
        // spaced() puts a space on each side of the operator.
        return new ExpressionBuilder().left(left).operation(operation).right(right).spaced().build().toString();
    }
}
