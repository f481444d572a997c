/*
 * Pairs a rank with a position for reading back; text returns null, so it gives no label.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class RankedItem implements Labelled {

    private Rank rank;
    private int position;
    public RankedItem(Rank rank, int position) {
        this.rank = rank;
        this.position = position;
    }

    public Rank getRank() {
        return rank;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public int getPosition() {
        return position;
    }
}
