/*
 * Builds random draws through fluent setters. A sequence draws from a range or from a fixed array
 * of choices, and can take excluded values, a coprime requirement and a link to another sequence
 * whose last value caps new draws. next() returns one value and, on the range path, records it as
 * last. nextBatch calls next repeatedly to fill an array.
 */
package com.lorvilor.komj.util;

import java.util.HashSet;
import java.util.Set;

public class RandomSequence {

    private long from;
    private long to;
    private long coprimeWith;
    private boolean requireCoprime = false;
    private RandomSequence previous;
    private Set<Long> excluded = new HashSet<Long>();
    private long[] choices;
    private boolean allowDuplicates;
    private long last;

    public static RandomSequence startingAt(long from) {
        return new RandomSequence()
                .setFrom(from);
    }

    public RandomSequence exclude(long other) {
        excluded.add(other);
        return this;
    }

    public RandomSequence setFrom(long from) {
        this.from = from;
        return this;
    }

    public RandomSequence setTo(long to) {
        this.to = to;
        return this;
    }

    public RandomSequence requireCoprimeWith(long other) {
        this.coprimeWith = other;
        this.requireCoprime = true;
        return this;
    }

    public long next() {
        long[] localExcludes = null;
        // The set is copied into an array on every call because RandomRange.randomNotInArray takes
        // an array.
        boolean hasExcludes = !excluded.isEmpty();

        if (hasExcludes) {
            localExcludes = new long[excluded.size()];
            int i = 0;
            for (Long exclusion : excluded) {
                localExcludes[i] = exclusion;
                ++i;
            }
        }

        // With choices set, a random index is drawn through a fresh sequence over 0..length-1 and
        // drawn again while the value is excluded; from, to, the coprime rule and last are all
        // skipped.
        if (choices != null) {
            long next;
            do {
                int indexToPick = (int) startingAt(0)
                        .setTo(choices.length - 1)
                        .next();
                next = choices[indexToPick];
            } while (hasExcludes && excluded.contains(next));
            return next;
        }

        while (true) {
            long next;
            if (hasExcludes) {
                next = RandomRange.randomNotInArray(from, to, localExcludes);
            } else {
                next = RandomRange.randomInRange(from, to);
            }
            // Only values strictly below the linked sequence's last value are kept.
            if (previous != null && next >= previous.getLast()) {
                continue;
            }
            // From 2 to 10 with coprimeWith 6, only 5 and 7 pass.
            if (requireCoprime && Gcd.gcd(next, coprimeWith) != 1) {
                continue;
            }

            last = next;
            return next;
        }
    }

    public RandomSequence setChoices(long[] choices) {
        this.choices = choices;
        return this;
    }

    public long[] nextBatch(int count) {
        Set<Long> history = new HashSet<Long>(count);
        long[] result = new long[count];
        for (int i = 0; i < count; ++i) {
            Long candidate;
            // Repeats are drawn again unless allowDuplicates is set, so count must not exceed the
            // number of distinct values that next can return.
            do {
                candidate = next();
            } while (!allowDuplicates && history.contains(candidate));
            history.add(candidate);
            result[i] = candidate;
        }
        return result;
    }

    public long getLast() {
        return last;
    }

    public RandomSequence excludeAll(long[] previous) {
        for (long prev : previous) {
            excluded.add(prev);
        }
        return this;
    }
}
