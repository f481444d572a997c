/*
 * Pairs an array of values with an array of tiles, both kept and returned by reference; text
 * returns null, so it gives no caption.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.view.PatternStyle;

public class ValueTileGroup implements Captioned {

    private long[] values;
    private PatternStyle[] tiles;

    public ValueTileGroup(long[] values, PatternStyle[] tiles) {

        this.values = values;
        this.tiles = tiles;
    }

    @Override
    public String text(Context context) {
        return null;
    }

    public long[] getValues() {
        return values;
    }

    public PatternStyle[] getTiles() {
        return tiles;
    }
}
