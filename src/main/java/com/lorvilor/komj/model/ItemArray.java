package com.lorvilor.komj.model;

import android.content.Context;

public class ItemArray implements Captioned {

    private TypedCount[] items;

    /**
     * Stores the given array itself, so later changes to it show here.
     */
    public ItemArray(TypedCount[] items)
    {
        this.items = items;

    }

    @Override
    public String text(Context context) {
        return null;
    }

    public TypedCount[] getItems() {
        return items;
    }
}
