/*
 * Compact message saying a chapter is locked. The title is localized with the chapter number and
 * the body with the remaining count; both fields are set before layoutViews runs.
 */
package com.lorvilor.komj.message;

import android.annotation.SuppressLint;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;

@SuppressLint("ViewConstructor")
public class ChapterLockedView extends SmallMessageLayout {

    private int chapter;
    private int remaining;

    public ChapterLockedView(BaseActivity activity, int chapter, int remaining)
    {
        super(activity);
        this.chapter = chapter;
        this.remaining = remaining;
        layoutViews();
    }

    @Override
    protected String getSubText() {
        return getLocalizedString(R.string._COMPLETE_CHAPTER_TO_UNLOCK, remaining);
    }

    @Override
    protected String getTitleText() {
        return getLocalizedString(R.string._CHAPTER_LOCKED, chapter);
    }
}
