/*
 * Animates a view's layout width from a start value to a target value. On each frame it rewrites
 * the width in the view's layout params and requests a new layout.
 */
package com.lorvilor.komj.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthAnimation extends Animation {
    private int width;
    private int deltaWidth;
    private View view;

    public WidthAnimation(View view, final int width, final int toWidth) {
        this.view = view;
        this.width = width;
        deltaWidth = toWidth - width;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Going from 100 to 300 at interpolated time 0.25 gives 100 + 200 * 0.25 = 150; the int
        // cast truncates any fraction.
        final int newWidth = (int) (width + deltaWidth * interpolatedTime);
        view.getLayoutParams().width = newWidth;
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
