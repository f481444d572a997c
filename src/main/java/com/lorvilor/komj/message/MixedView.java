/*
 * Compact message whose title and description are fixed resource strings; it needs nothing beyond
 * the activity.
 */
package com.lorvilor.komj.message;

import android.annotation.SuppressLint;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;

@SuppressLint("ViewConstructor")
public class MixedView extends SmallMessageLayout {

    public MixedView(BaseActivity activity)
    {
        super(activity);
        layoutViews();
    }

    @Override
    protected String getSubText() {
        return getResources().getString(R.string._MIXED_DESCRIPTION);
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string._MIXED);
    }
}
