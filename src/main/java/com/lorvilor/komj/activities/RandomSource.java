package com.lorvilor.komj.activities;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ShuffledIndexCycle per key, so every list draws its own indices and each index comes
 * once per round.
 */
public class RandomSource {
    private static RandomSource instance;

    private Map<String, ShuffledIndexCycle> cycles = new HashMap<String, ShuffledIndexCycle>();

    public static RandomSource getInstance() {
        if (instance == null) {
            instance = new RandomSource();
        }
        return instance;
    }

    /**
     * An index from 0 to bound-1. The bound is read the first time a key is used.
     */
    public int nextIndex(String key, int bound) {
        ShuffledIndexCycle cycle = cycles.get(key);
        if (cycle == null) {
            cycle = new ShuffledIndexCycle(bound);
            cycles.put(key, cycle);
        }
        return cycle.next();
    }
}
