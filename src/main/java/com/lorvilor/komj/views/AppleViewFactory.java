/*
 * Supplies apple icon views to PointPlacer.placeAt, which calls createView once per point to get a
 * new view; the owning renderer only provides the Context that ImageLoader needs.
 */
package com.lorvilor.komj.views;

import android.view.View;
import android.widget.ImageView;

import com.lorvilor.komj.activities.FruitType;
import com.lorvilor.komj.view.ImageLoader;

class AppleViewFactory extends PointPlacer {
    final ScatteredItemsRenderer owner;

    AppleViewFactory(ScatteredItemsRenderer owner) {
        this.owner = owner;
    }

    @Override
    protected View createView() {
        return appleImage();
    }

    protected ImageView appleImage() {
        return ImageLoader.load(owner.getContext(), FruitType.APPLE.getIconRes());
    }
}
