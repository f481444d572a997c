package com.lorvilor.komj.activities;

import java.util.Arrays;
import java.util.Collections;

/**
 * Hands out each index from 0 to size-1 once per round, in shuffled order. position starts at
 * size, so the first next() shuffles.
 */
public class ShuffledIndexCycle {
    private Integer[] values;
    private int position;

    public ShuffledIndexCycle(int size) {
        position = size;
        values = new Integer[size];
        for (int i = 0; i < size; i++) {
            values[i] = i;
        }
    }

    // Reshuffles until the new first value differs from the previous last one, unless there is
    // only one value
    private void reshuffle() {
        int lastValue = lastValue();
        do {
            Collections.shuffle(Arrays.asList(values));
        } while (values.length > 1 && lastValue == values[0]);
    }

    private int lastValue() {
        return values[values.length - 1];
    }

    public int next() {
        if (position >= values.length) {
            reshuffle();
            position = 0;
        }
        return values[position++];
    }
}
