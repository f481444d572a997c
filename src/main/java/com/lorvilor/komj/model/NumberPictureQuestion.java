/*
 * Holds a FruitType picture and a long number for an answer option, both fixed at construction;
 * its label text is the number alone in decimal, so 4 gives "4" whatever the fruit.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.activities.FruitType;

/**
 * An option showing a number beside a fruit picture.
 */
public class NumberPictureQuestion implements Labelled {
    private FruitType picture;
    private long number;

    public NumberPictureQuestion(FruitType picture, long number) {
        this.picture = picture;
        this.number = number;
    }

    public FruitType getPicture() {
        return picture;
    }

    public long getNumber() {
        return number;
    }

    @Override
    public String text(Context context) {
        return Long.toString(number);
    }
}
