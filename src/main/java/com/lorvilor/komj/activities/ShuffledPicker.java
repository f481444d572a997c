package com.lorvilor.komj.activities;

import java.util.Arrays;
import java.util.Collections;

import com.lorvilor.komj.util.RandomSequence;

public class ShuffledPicker {
    private int[] values;
    private Integer [] order;
    private int position;

    protected ShuffledPicker(final int[] values) {
        this.values = values;
        order = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            order[i] = i;
        }
        // Starting at the end makes the first next() shuffle before reading.
        position = order.length;
    }

    private void reshuffle() {
        int last = peekLast();
        while (true) {
            // Arrays.asList is backed by the array, so shuffling it reorders order in place; this
            // needs Integer[] rather than int[].
            Collections.shuffle(Arrays.asList(order));
            // Reshuffles until the new first index differs from the previous last, so no index
            // repeats across a round boundary, unless there is only one. Equal values at different
            // indices can still repeat.
            if (order.length == 1 || last != order[0]) break;
        }
    }

    private int peekLast() {
        return order[order.length - 1];
    }

    public int next() {
        if (position >= order.length) {
            reshuffle();
            position = 0;
        }
        return values[order[position++]];
    }

    /**
     * Picks a number of items at random and returns them as an array.
     */
    public int[] pickRandom(final int num) {
        // Uses indices from 0 to values.length - 1 and leaves the shuffled order and position
        // untouched.
        final long[] choices = RandomSequence.startingAt(0)
                .setTo(values.length - 1)
                .nextBatch(num);

        final int[] result = new int[num];
        for (int i = 0; i < num; i++) {
            final int choice = (int) choices[i];
            result[i] = values[choice];
        }
        return result;
    }
}
