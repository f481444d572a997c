/*
 * Shows the message for earning every star: a completion image 70% as wide as the message with a
 * 400:288 aspect, a fixed title, and a body made of two resource strings joined by one space.
 */
package com.lorvilor.komj.message;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;
import com.lorvilor.komj.view.ImageLoader;

@SuppressLint("ViewConstructor")
public class AllStarsView extends MessageBase {

    public AllStarsView(BaseActivity activity)
    {
        super(activity);
        layoutViews();
    }

    @Override
    protected View getImage() {
        return ImageLoader.load(getContext(), R.drawable.all_stars_completed_2x);
    }

    @Override
    protected int getImageHeight() {
        // Integer division rounds down. For example, a width of 280 gives 280 * 288 / 400 = 201.
        return getImageWidth() * 288 / 400;
    }

    @Override
    protected int getImageWidth() {
        return (int) (getMsgWidth() * 0.7);
    }

    @Override
    protected String getSubText() {

        Resources resources = getContext().getResources();
        String allStars = resources.getString(R.string._ALL_STARS_TEXT);
        String text =  resources.getString(R.string._IMPROVE_SCORE);
        return allStars + " " + text;
    }

    @Override
    protected String getTitleText() {
        return getContext().getResources().getString(R.string._ALL_STARS_TITLE);
    }
}
