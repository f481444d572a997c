/*
 * Converts sizes from dp to pixels using the display metrics reached through a Context.
 */
package com.lorvilor.komj.util;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {

    /**
     * Converts density-independent pixels to whole pixels for this screen. Example: 2 dp on a
     * 1.5 density screen gives 3 px.
     */
    public static int dpToPx(Context context, int dp) {
        // The cast truncates the float result instead of rounding it, so 2 dp at density 1.75
        // gives 3 px, not 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
