/*
 * Builds rows of face icons for the renderers. iconRow draws a batch of indices from
 * RandomSequence and turns each one into an icon through singleIcon, laying the icons out left to
 * right inside one RelativeLayout.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.FaceStyle;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.util.RandomSequence;

public class IconRows {

    public static ImageView singleIcon(Context context, long faceId) {
        FaceStyle style = FaceStyle.fromIndex((int) faceId);
        return ImageLoader.load(context, style.getDrawableId());
    }

    public static RelativeLayout iconRow(Context context, long count, int iconSize, int gap) {
        // Draws one index per icon. The count is cast to int for the batch size, and vals must
        // hold at least count entries for the loop below.
        long[] vals = RandomSequence.startingAt(0).setTo(3).nextBatch((int) count);
        RelativeLayout printout = new RelativeLayout(context);
        int xp = 0;

        for (int i = 0; i < count; i++) {
            ImageView iconFace = singleIcon(context, vals[i]);
            RelativeLayout.LayoutParams prms = new RelativeLayout.LayoutParams(iconSize, iconSize);
            prms.addRule(RelativeLayout.CENTER_VERTICAL);
            prms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The first icon sits at the left edge and each later one moves right by iconSize +
            // gap, so n icons span n*iconSize + (n-1)*gap.
            prms.leftMargin = xp;
            xp += gap + iconSize;
            printout.addView(iconFace, prms);
        }
        return printout;
    }
}
