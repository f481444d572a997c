package com.lorvilor.komj.model;

import android.content.Context;

public class TypedCount implements Labelled {

    private int count;


    private ShapeKind category;

    public TypedCount(int count, ShapeKind category) {
        this.count = count;
        this.category = category;
    }

    public int getCount() {
        return count;
    }

    /**
     * No caption: always returns null.
     */
    @Override
    public String text(Context context) {
        return null;
    }

    public ShapeKind getCategory() {
        return category;
    }

    /**
     * Equal when count and category match; category is compared with ==.
     */
    @Override
    public boolean equals(Object other)
    {
        if(other == null) { return false; }
        if(other  == this ) { return true ; }
        if(!(other instanceof TypedCount)) { return false; }
        TypedCount tc = (TypedCount) other;
        return this.count == tc.count && category == tc.category;
    }
}
