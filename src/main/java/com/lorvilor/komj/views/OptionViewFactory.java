/*
 * Builds one answer option's view and reports the scale it used.
 */
package com.lorvilor.komj.views;

import android.view.View;

import com.lorvilor.komj.model.Labelled;

public interface OptionViewFactory
{
    float getScale();
    View createView(Labelled labelled, int viewWidth, int viewHeight, float scale);
}
