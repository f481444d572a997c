/*
 * Draws uniform random longs from inclusive ranges, optionally skipping excluded values by drawing
 * again, and flips coins, all with Math.random.
 */
package com.lorvilor.komj.util;

import java.util.HashSet;
import java.util.Set;

public class RandomRange {
    public static long randomInRange(long fromInclusive, long toInclusive) {
        long result;
        if (toInclusive < fromInclusive) {
            throw new RuntimeException("toInclusive " + toInclusive + " is not allowed to be smaller than fromInclusive " + fromInclusive);
        } else {
            // Math.random is below 1, so for n values the floor lies in 0..n-1: for 3..5, n is 3,
            // and 0.7 gives floor(2.1) = 2, which yields 5.
            result = fromInclusive + (long) Math.floor((toInclusive - fromInclusive + 1) * Math.random());
        }
        return result;
    }

    /**
     * Draws again until a value falls outside the set, so at least one value in the range must
     * stay unexcluded.
     */
    public static long randomNotIn(long fromInclusive, long toInclusive, Set<Long> excluded) {
        long choice;
        do {
            choice = randomInRange(fromInclusive, toInclusive);
        } while (excluded.contains(choice));
        return choice;
    }

    public static long randomNotInArray(long fromInclusive, long toInclusive, long[] exclude) {
        Set<Long> excluded = new HashSet<Long>();
        for (long exclusion : exclude) {
            excluded.add(exclusion);
        }
        if (toInclusive == fromInclusive && excluded.contains(fromInclusive)) {
            throw new ExhaustedRangeException();
        }
        return randomNotIn(fromInclusive, toInclusive, excluded);
    }

    public static boolean coinFlip() {
        return Math.random() < 0.5;
    }
}
