/*
 * Maps each animal to a drawable resource id fixed at declaration; getResId returns it unchanged.
 */
package com.lorvilor.komj.model;

import com.lorvilor.komj.R;

public enum Animal {
    BANANA(R.drawable.banana_2x),
    DOG(R.drawable.dog_2x),
    CAT(R.drawable.cat_2x),
    ELEPHANT(R.drawable.elephant_2x),
    FLY(R.drawable.fly_2x),
    LADYBUG(R.drawable.ladybug_2x),
    /**
     * BALL stores -1 where every other constant stores a drawable id.
     */
    BALL(-1);

    private int resId;
    private Animal(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
