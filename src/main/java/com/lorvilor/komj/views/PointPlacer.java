/*
 * Puts one new view from the subclass's createView at each given point, in a size-by-size box
 * whose margins are the point shifted by xStart and yStart. An empty array adds nothing.
 */
package com.lorvilor.komj.views;

import android.graphics.Point;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class PointPlacer {

    protected abstract View createView();

    public void placeAt(RelativeLayout root, Point[] pts, int size, int xStart, int yStart) {
        for (Point pt : pts) {
            View view = createView();
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(size, size);
            rlp.leftMargin = pt.x + xStart;
            rlp.topMargin = pt.y + yStart;
            root.addView(view, rlp);
        }
    }
}
