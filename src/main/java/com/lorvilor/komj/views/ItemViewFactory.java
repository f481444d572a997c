package com.lorvilor.komj.views;

import android.view.View;

import com.lorvilor.komj.activities.BallView;

/**
 * Places one BallView per point, each created with this factory's index.
 */
class ItemViewFactory extends PointPlacer {
    final DotsViewFactory owner;
    final int index;

    ItemViewFactory(DotsViewFactory owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    protected View createView() {
        return new BallView(owner.getContext(), index);
    }
}
