package com.lorvilor.komj.model;

import android.content.Context;

/**
 * An animal with a transform, count and colour. Text always returns null, so this supplies no
 * caption.
 */
public class Picture implements Labelled {
    private Animal animal;
    private Transform transform;
    private long count;
    private int color;
    public Picture(Animal animal, Transform transform, long count, int color) {
        this.animal = animal;
        this.transform = transform;
        this.count = count;
        this.color = color;
    }

    public Animal getAnimal() {
        return animal;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public Transform getTransform() {
        return transform;
    }

    public long getCount() {
        return count;
    }

    public int getColor() {
        return color;
    }
}
