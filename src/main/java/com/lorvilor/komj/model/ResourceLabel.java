/*
 * Labels with the string resource it was given, looked up from the context on each call.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public class ResourceLabel implements Labelled {
    private int resId;
    public ResourceLabel(int resId) {
        this.resId = resId;
    }
    @Override
    public String text(Context context) {
        return context.getResources().getString(resId);
    }
}
