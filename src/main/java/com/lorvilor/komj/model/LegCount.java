/*
 * Holds an AnimalType and an int count for a captioned figure, both fixed at construction, and
 * text always returns null. hashCode reads animal, so it needs a non-null animal.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.activities.AnimalType;

public class LegCount implements Captioned {
    private AnimalType animal;
    private int count;

    public LegCount(AnimalType animal, int count)
    {
        this.animal = animal;
        this.count = count;
    }

    public AnimalType getAnimal() {
        return animal;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int getCount() {
        return count;
    }
    /**
     * Hash is the animal's leg resource id, so entries for one animal hash alike whatever their
     * count.
     */
    @Override
    public int hashCode() {
        return this.animal.getLegRes();
    }
}
