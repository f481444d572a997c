/*
 * Makes a fraction-picture question. A rank index picks the prompt resource and the solution tile,
 * and three other ranks give the choice tiles. Each tile is drawn in its own colour from four
 * colours picked by LevelSettings.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Rank;
import com.lorvilor.komj.model.RankedItem;
import com.lorvilor.komj.util.RandomSequence;

public class FractionQuestion extends Problem {

    /**
     * Turns a rank index into a Rank and wraps it with a colour as a labelled tile.
     */
    private Labelled fractionTile(long rank, int testColour) {
        Rank idea = Rank.ofIndex(rank);
        return new RankedItem(idea, testColour);
    }

    /**
     * Reads exactly three entries, so both arrays need at least three.
     */
    private Labelled[] fractionTiles(long[] ranks, int[] testColours) {
        Labelled[] result = new Labelled[3];
        for (int i = 0; i < 3; i++) {
            result[i] = fractionTile(ranks[i], testColours[i]);
        }
        return result;
    }

    @Override
    protected void generate() {
        int[] colours = LevelSettings.getInstance().pickRandom(4);
        int promptColour = colours[0];
        // The first picked colour goes to the solution, and the remaining three map one-to-one
        // onto the choice tiles in order.
        int[] choiceColours = new int[] { colours[1], colours[2], colours[3] };

        long promptRank = RandomSequence.startingAt(0).setTo(3).next();

        long[] choiceRanks = RandomSequence.startingAt(0).setTo(3)
                .exclude(promptRank)
                .nextBatch(3);

        setSolution(fractionTile(promptRank, promptColour));
        setChoices(fractionTiles(choiceRanks, choiceColours));
        setPrompt(Rank.ofIndex(promptRank).getResId());

    }
}
