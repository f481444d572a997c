/*
 * Value holder for a jars-of-tomatoes figure: the constructor stores both counts unchanged and the
 * getters read them back.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A number of jars, each holding the same number of tomatoes.
 */
public class ProductPairQuestion implements Captioned {
    /**
     * Neither count is checked, so zero jars or zero tomatoes per jar is stored as given.
     */
    private long jarCount;
    private long tomatoesPerJar;

    public ProductPairQuestion(long jarCount, long tomatoesPerJar) {
        this.jarCount = jarCount;
        this.tomatoesPerJar = tomatoesPerJar;
    }

    public long getJarCount() {
        return jarCount;
    }

    public long getTomatoesPerJar() {
        return tomatoesPerJar;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
