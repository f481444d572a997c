/*
 * Builds the view for one picture option: a ball picture becomes either a single centred ball or a
 * centred badge row, and any other animal becomes its image, possibly mirrored. createView must
 * run first, because it sets the colour, cell size and scale fields and makes a fresh layout that
 * the add methods fill. Each call replaces that layout, so one instance builds options one at a
 * time.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.BallView;
import com.lorvilor.komj.model.Animal;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Picture;
import com.lorvilor.komj.model.Transform;
import com.lorvilor.komj.view.BadgeRowLayout;
import com.lorvilor.komj.view.ImageFactory;

public class BallFlipOptionFactory implements OptionViewFactory
{
    private Context context;
    private RelativeLayout layout;
    private int size;
    private int cellSize;
    private float scale;

    public BallFlipOptionFactory(Context context)
    {
        this.context = context;
    }

    /**
     * Sizes follow the transform. With a 200 px cell, SCALE_UP gives a 120 px ball and any other
     * non-AMOUNT transform gives an 80 px ball, while AMOUNT shrinks the cell to 80 px for the
     * badge row.
     */
    private void addBallOption(Picture picture)
    {
        // The ball colour comes from the picture's colour, not from getCount.
        int count = size;
        if(picture.getTransform() != Transform.AMOUNT)
        {
            BallView view = new BallView(context, count);
            int diameter;
            if (picture.getTransform() == Transform.SCALE_UP)
                diameter = (int)(cellSize * 0.6);
            else
                diameter = (int)(cellSize * 0.4);
            RelativeLayout.LayoutParams viewLayout = new RelativeLayout.LayoutParams(diameter, diameter);
            viewLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(view, viewLayout);
        }
        else
        {
            // This overwrites the cellSize field, but createView resets it from viewHeight on the
            // next call, so the shrink does not build up across options.
            cellSize = (int)(cellSize * 0.4);
            BadgeRowLayout alternateBadge = new BadgeRowLayout(context, picture.getCount(), count, cellSize, true);
            RelativeLayout.LayoutParams pieRowLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pieRowLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(alternateBadge, pieRowLayout);
        }
    }

    /**
     * Only FLIP_HORIZONTAL and FLIP_VERTICAL mirror the image, and any other transform leaves it
     * as it is. The image is 80% of the cell height, and its width wraps the scaled content.
     */
    private void addFlipOption(Picture picture)
    {
        int animalResId = picture.getAnimal().getResId();
        boolean flipH = (picture.getTransform() == Transform.FLIP_HORIZONTAL);
        boolean flipV = (picture.getTransform() == Transform.FLIP_VERTICAL);
        final ImageView view = ImageFactory.create(context, animalResId, flipH, flipV);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int height = (int)(cellSize * 0.8);
        RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        imageLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(view, imageLayout);
    }


    @Override
    public float getScale() {
        return scale;
    }

    /**
     * The scale is stored unchanged, so getScale returns exactly what the caller passed in and
     * never reports a smaller one.
     */
    @Override
    public View createView(Labelled labelled, int viewWidth, int viewHeight, float scale) {
        Picture picture = (Picture)labelled;
        size = picture.getColor();
        cellSize = viewHeight;
        this.scale = scale;
        layout = new RelativeLayout(context);
        if(picture.getAnimal() == Animal.BALL)
            addBallOption(picture);
        else
            addFlipOption(picture);

        return layout;
    }
}
