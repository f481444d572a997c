/*
 * Pairs a ChartData tally with a level as a Captioned value whose text is null. The hash comes
 * from the tally alone, so entries that differ only in level share a hash.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class TallyEntry implements Captioned {

    private ChartData tally;
    private int level;

    public TallyEntry(ChartData tally, int level)
    {
        this.tally = tally;
        this.level = level;
    }


    public ChartData getTally() {
        return tally;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public int hashCode() {
        return this.tally.hashCode();
    }
}
