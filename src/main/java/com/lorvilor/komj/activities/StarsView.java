/*
 * Shows a result label whose text size comes from a unit value and whose width is fitted to 90% of
 * size. setNumberOfStars maps a star count of 0 to 3 to a rating string and adds it as a centred,
 * full-size text view. Each call to addLabel adds another TextView over any earlier ones.
 */
package com.lorvilor.komj.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.views.TextMeasurer;

@SuppressLint("ViewConstructor")
public class StarsView extends RelativeLayout {
    private int size;
    private float textSize;
    private int unit;

    public StarsView(Context context, int size, int unit) {
        super(context);
        this.size = size;
        this.unit = unit;
        computeTextSize();
    }

    private void computeTextSize() {
        // unit / 10 is integer division done before widening to float, so a unit of 95 gives a
        // text size of 9 pixels, not 9.5.
        textSize = unit / 10;
    }

    public void addLabel(int resId) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(resId);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(FontManager.getInstance().getTypeface(getContext()));

        TextMeasurer textStyler = new TextMeasurer();
        int maxTextWidth = (int) (size * 0.90);
        textStyler.fitTextToWidth(textView, maxTextWidth);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(textView, layoutParams);
    }

    public void setNumberOfStars(int numStars) {
        int displayString = 0;
        switch (numStars) {
            case 0:
                displayString = R.string._FAILED;
                break;
            case 1:
                displayString = R.string._GOOD;
                break;
            case 2:
                displayString = R.string._GREAT;
                break;
            case 3:
                displayString = R.string._PERFECT;
                break;
        }

        addLabel(displayString);
    }
}
