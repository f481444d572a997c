/*
 * Picks a random fruit, creature or color id from fixed tables. Each draw asks the shared
 * RandomSource for an index below the table's length, under a key of its own for each kind.
 */
package com.lorvilor.komj.activities;

public class RandomPicker {

    private final static FruitType[] fruits =
                    new FruitType[] {FruitType.APPLE, FruitType.PEAR, FruitType.ORANGE, FruitType.LEMON};

    private final static int[] colorIds = new int[]{
            ColorIds.FIRST,
            ColorIds.SECOND,
            ColorIds.THIRD,
            ColorIds.FOURTH,
            ColorIds.FIFTH,
            ColorIds.SIXTH}
            ;

    private final static AnimalType[] creatures =
                    new AnimalType[] {AnimalType.GOLDFISH, AnimalType.HUMAN,
                                        AnimalType.CHAFFINCH, AnimalType.ALIEN,
                                        AnimalType.CAT, AnimalType.DOG,
                                        AnimalType.ELEPHANT, AnimalType.ANT,
                                        AnimalType.LADYBUG, AnimalType.SPIDER, AnimalType.CENTIPEDE };

    /**
     * Returns one of the six ColorIds constants, drawn under the "colorGroup1" key.
     */
    public static int randomColorId() {
        int value = RandomSource.getInstance().nextIndex("colorGroup1", colorIds.length);
        return colorIds[value];
    }

    public static FruitType randomFruit() {
        int value = RandomSource.getInstance().nextIndex("fruits", fruits.length);
        return fruits[value];
    }

    /**
     * Draws from eleven creatures; adding one to the table widens the range passed to nextIndex.
     */
    public static AnimalType randomCreature() {
        int value = RandomSource.getInstance().nextIndex("creatures", creatures.length);
        return creatures[value];
    }

}
