/*
 * Callback told whether a touched option was right or wrong, receiving that option's layout
 * params.
 */
package com.lorvilor.komj.activities;

import android.widget.RelativeLayout;

public interface OptionListener {
    public void onCorrect(RelativeLayout.LayoutParams optionLayoutParams);
    public void onWrong(RelativeLayout.LayoutParams optionLayoutParams);
}
