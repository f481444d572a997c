/*
 * Holds two finger counts and a title string resource id for a captioned figure, all fixed at
 * construction. Its caption is a fixed string resource that ignores the counts, and getTitleResId
 * is separate from that caption.
 */
package com.lorvilor.komj.model;

import android.content.Context;
import android.content.res.Resources;

import com.lorvilor.komj.R;

public class FingerPair implements Captioned {

    private long first;
    private long second;
    private int titleResId;

    /**
     * Arguments are stored unchecked, in the order first, second, title.
     */
    public FingerPair(long first, long second, int titleResId) {
        this.first = first;
        this.second = second;
        this.titleResId = titleResId;
    }

    public long getFirst() {
        return first;
    }

    @Override
    public String text(Context context) {
        // The caption is always the same how-many string, whatever the values.
        Resources r = context.getResources();
        return r.getString(R.string._HOW_MANY);
    }

    public long getSecond() {
        return second;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public int hashCode() {
        // The hash is first plus second cast to int, so 3 and 4 give 7, and swapped values
        // collide.
        return (int)(first + second);
    }
}
