/*
 * Value holder for a shared-fruit figure: the constructor stores the number of people, the
 * FruitType and the count each person holds, and the getters read them back.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.activities.FruitType;

/**
 * A number of people, each with countEach fruits; the question asks how many there are together.
 */
public class TableQuestion implements Captioned {
    private long peopleCount;
    /**
     * Stored as given; a null FruitType is not rejected.
     */
    private FruitType fruit;
    private long countEach;

    public TableQuestion(long peopleCount, FruitType fruit, long countEach) {
        this.peopleCount = peopleCount;
        this.fruit = fruit;
        this.countEach = countEach;
    }

    public long getPeopleCount() {
        return peopleCount;
    }

    public FruitType getFruit() {
        return fruit;
    }

    public long getCountEach() {
        return countEach;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
