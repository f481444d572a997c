package com.lorvilor.komj.views;

import android.view.View;

import com.lorvilor.komj.activities.BallView;

/**
 * Places one BallView per point, each created with this factory's colour.
 */
class ItemViewFactory extends PointPlacer {
    final DotsViewFactory owner;
    final int color;

    ItemViewFactory(DotsViewFactory owner, int color) {
        this.owner = owner;
        this.color = color;
    }

    @Override
    protected View createView() {
        return new BallView(owner.getContext(), color);
    }
}
