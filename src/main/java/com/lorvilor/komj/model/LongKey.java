/*
 * Captioned wrapper around a long key whose text is null. Its hash is the key cast to int, so keys
 * that differ only above the low 32 bits share a hash.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class LongKey implements Captioned {

    private long key;


    public LongKey(long key)
    {
        this.key = key;
    }

    public long getKey() {
        return key;
    }

    @Override
    public String text(Context context) {
        return null;
    }
    @Override
    public int hashCode() {
        return (int) this.key;
    }
}
