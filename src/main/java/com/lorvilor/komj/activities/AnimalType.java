/*
 * Catalogue of creatures, each holding a leg count, a body drawable, a leg drawable and a pixel
 * width and height. All five values are fixed at construction and read back through plain getters.
 */
package com.lorvilor.komj.activities;

import com.lorvilor.komj.R;

public enum AnimalType {
    /**
     * A value of -1 marks an absent drawable in either resource slot: GOLDFISH and several others
     * have no leg image, and HUMAN has no body image.
     */
    GOLDFISH(0, R.drawable.goldfish_2x, -1, 518, 400),
    HUMAN(2, -1, R.drawable.leg_child_2x, 138, 320),
    CHAFFINCH(2, R.drawable.chaffinch_2x, R.drawable.leg_chaffinch_2x, 454, 404),
    ALIEN(3, R.drawable.alien_2x, -1, 266, 400),
    CAT(4, R.drawable.cat_2x, R.drawable.leg_cat_2x, 560, 274),
    DOG(4, R.drawable.dog_standing_2x, R.drawable.leg_dog_2x, 560, 360),
    ELEPHANT(4, R.drawable.elephant_2x, -1, 560, 360),
    ANT(6, R.drawable.ant_2x, -1, 488, 396),
    LADYBUG(6, R.drawable.ladybug_2x, -1, 400, 382),
    SPIDER(8, R.drawable.spider_2x, -1, 314, 400),
    CENTIPEDE(10, R.drawable.centipede_2x, -1, 400, 266);

    private int legs;
    private int bodyRes;
    private int legRes;
    private int width;
    private int height;

    AnimalType(int legs, int bodyRes, int legRes, int width, int height) {
        this.legs = legs;
        this.bodyRes = bodyRes;
        this.legRes = legRes;
        this.width = width;
        this.height = height;
    }

    public int getLegs() { return legs;     }
    public int getBodyRes() { return bodyRes; }
    public int getLegRes() { return legRes; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
