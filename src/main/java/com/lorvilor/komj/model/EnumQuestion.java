/*
 * Holds an AnimalType and how many of it to show, both fixed at construction; text always returns
 * null, so the figure has no caption text of its own.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.activities.AnimalType;

/**
 * A number of animals of one type.
 */
public class EnumQuestion implements Captioned {
    private AnimalType animalType;
    private long count;

    public EnumQuestion(AnimalType animalType, long count) {
        this.animalType = animalType;
        this.count = count;
    }

    public AnimalType getAnimalType() {
        return animalType;
    }

    public long getCount() {
        return count;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
