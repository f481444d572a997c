/*
 * Wraps an array of ColoredShape items as a Captioned value. Its caption text is null, and
 * getItems returns the stored array itself.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class ItemArray implements Captioned {

    private ColoredShape[] items;

    public ItemArray(ColoredShape[] items)
    {
        this.items = items;

    }

    @Override
    public String text(Context context) {
        return null;
    }

    public ColoredShape[] getItems() {
        return items;
    }
}
