package com.lorvilor.komj.model;

import android.content.Context;

/**
 * Objects that can provide an obvious and suitable caption
 */
public interface Captioned {

    /**
     * Provide an obvious and suitable caption
     */
    public String text(Context context);

}
