/*
 * Compact message with a fixed title and a body localized with the remaining count, which is
 * stored before layoutViews runs.
 */
package com.lorvilor.komj.message;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;

public class LastChapterView extends SmallMessageLayout {

    private int remaining;

    public LastChapterView(BaseActivity activity, int remaining)
    {
        super(activity);
        this.remaining = remaining;
        layoutViews();
    }

    @Override
    protected String getSubText() {
        return getLocalizedString(R.string._COMPLETE_REMAINING_CHAPTERS_OTHER_BOOKS, remaining);
    }

    @Override
    protected String getTitleText() {
        return getContext().getResources().getString(R.string._LAST_CHAPTER_TITLE);
    }
}
