/*
 * Numbers eighteen creatures 1 to 18 in declaration order, each with a tier from 1 to 4 and a
 * drawable; number lookups index values() directly, and the pick methods turn RandomSequence draws
 * into creatures.
 */
package com.lorvilor.komj.model;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.RandomSequence;

public enum Creature {
    FLY(1, 1, R.drawable.fly_2x),
    SPIDER(2, 1, R.drawable.spider_2x),
    LADYBUG(3, 1, R.drawable.ladybug_2x),
    ANT(4, 1, R.drawable.ant_2x),
    CENTIPEDE(5, 1, R.drawable.centipede_2x),

    ORANGE(6, 2, R.drawable.orange_2x),
    APPLE(7, 2, R.drawable.apple_2x),
    PEAR(8, 2, R.drawable.pear_2x),
    LEMON(9, 2, R.drawable.lemon_2x),
    BANANA(10, 2, R.drawable.banana_2x),
    TOMATO(11, 2, R.drawable.tomato_2x),
    CHAFFINCH(12, 2, R.drawable.chaffinch_2x),
    GOLDFISH(13, 2, R.drawable.goldfish_2x),

    DOG(14, 3, R.drawable.dog_2x),
    CAT(15, 3, R.drawable.cat_2x),

    ELEPHANT(16, 4, R.drawable.elephant_2x),
    DINOSAUR(17, 4, R.drawable.dinosaur_2x),
    WHALE(18, 4, R.drawable.whale_2x);

    private int number;
    private int imageResId;
    private int tier;

    private Creature(int number, int tier, int imageResId) {
        this.number = number;
        this.tier = tier;
        this.imageResId = imageResId;
    }

    /**
     * Relies on the constants being declared in number order, so 14 gives values()[13], DOG;
     * reordering them would break every lookup.
     */
    public static Creature ofNumber(int number) {
        return Creature.values()[number-1];
    }

    /**
     * Retries until the draw lands on a creature of lower tier, lowering the bound by one after
     * each miss; for DOG (number 14, tier 3) the first bound is 13, and creatures 1 to 13 are all
     * tier 1 or 2.
     */
    public static Creature pickEasierThan(Creature creature) {
        int index = creature.getNumber() - 1;
        for (;;) {
            long di = RandomSequence.startingAt(1).setTo(index).next();
            int i = (int) di;
            Creature attempt = Creature.ofNumber(i);
            if (attempt.getTier() < creature.getTier()) {
                return attempt;
            }
            index--;
        }
    }

    /**
     * The bounds 6 and 18 span ORANGE to WHALE, which are tiers 2 to 4.
     */
    public static Creature pickRandom() {
        int i = (int) RandomSequence.startingAt(6).setTo(18).next();
        return Creature.ofNumber(i);
    }

    public int getNumber() {
        return number;
    }

    public int getTier() {
        return tier;
    }

    public int getImageResId() {
        return imageResId;
    }


}
