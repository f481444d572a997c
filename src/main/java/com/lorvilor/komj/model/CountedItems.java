/*
 * Holds a count and its limit, and captions itself with a fixed question string from resources.
 */
package com.lorvilor.komj.model;

import android.content.Context;

import com.lorvilor.komj.R;

public class CountedItems implements Captioned {

    private long count;
    private long limit;

    public CountedItems(long count, long limit)
    {
        this.count = count;
        this.limit = limit;
    }

    public long getCount() {
        return count;
    }


    @Override
    public String text(Context context) {
        return  context.getResources().getString(R.string._HOW_MANY);
    }

    public long getLimit() {
        return limit;
    }

    @Override
    public int hashCode() {
        // The hash comes only from the limit, cast to int, so count has no effect on it. equals is
        // not overridden here, so equality remains identity.
        return (int) limit;
    }
}
