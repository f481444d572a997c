/*
 * Builds the message shown when every book is finished. It has a completion image 70% as wide as
 * the message, a fixed title, and body text that picks the paid or free completion string and adds
 * a sentence localized with the star count. The constructor stores stars before it calls
 * layoutViews.
 */
package com.lorvilor.komj.message;

import android.annotation.SuppressLint;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;
import com.lorvilor.komj.util.FreeVersion;
import com.lorvilor.komj.view.ImageLoader;

@SuppressLint("ViewConstructor")
public class AllBooksView extends MessageBase {

    private int stars;

    public AllBooksView(BaseActivity activity, int stars)
    {
        super(activity);
        this.stars = stars;
        layoutViews();
    }

    private boolean isFreeVersion()
    {
        return FreeVersion.isFreeVersion(getContext());
    }

    @Override
    protected View getImage() {
        return ImageLoader.load(getContext(), R.drawable.all_books_completed_2x);
    }

    @Override
    protected int getImageHeight() {
        // The image keeps a 400:438 aspect ratio using integer division. For example, a width of
        // 280 gives 280 * 438 / 400 = 306.
        return (  ( getImageWidth() * 438 ) / 400 );
    }

    @Override
    protected int getImageWidth() {
        return (int) (getMsgWidth() * 0.7);
    }

    @Override
    protected String getSubText() {

        // The paid text is used only when isFreeVersion returns false; the space added next
        // separates it from the stars sentence.
        String text = isFreeVersion() != true ? getContext().getResources().getString(R.string._GAME_COMPLETED_TEXT):
                                                getContext().getResources().getString(R.string._FREE_GAME_COMPLETED_TEXT);
        text += " ";
        text += getLocalizedString(R.string._GET_REMAINING_STARS, stars);
        return text;
    }

    @Override
    protected String getTitleText() {

        return getContext().getResources().getString(R.string._ALL_BOOKS_TITLE);
    }
}
