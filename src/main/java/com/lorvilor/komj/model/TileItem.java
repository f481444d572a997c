/*
 * Wraps a single PatternStyle for reading back; text returns null, so it gives no label.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.view.PatternStyle;

public class TileItem implements Labelled {
    private PatternStyle item;
    public TileItem(PatternStyle item) {
        this.item = item;
    }

    public PatternStyle getItem() {
        return item;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
