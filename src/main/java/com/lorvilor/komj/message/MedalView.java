/*
 * Shows an earned medal: art sized from 30% of the parent height, with MedalArt deriving the width
 * for that height, a title formatted with the book's title, and a body that joins the medal's own
 * text to an "earned of total" line. The total is 9 in the free version and 30 otherwise.
 */
package com.lorvilor.komj.message;

import android.annotation.SuppressLint;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.medals.Medal;
import com.lorvilor.komj.medals.MedalArt;
import com.lorvilor.komj.text.TemplateFormatter;
import com.lorvilor.komj.util.FreeVersion;

@SuppressLint("ViewConstructor")
public class MedalView extends MessageBase
{

    private Book book;
    private Medal medalInfo;
    private int earned;

    public MedalView(BaseActivity base, Book s, Medal m, int earned)
    {
        super(base);
        this.book = s;
        this.medalInfo = m;
        this.earned = earned;
        layoutViews();
    }

    @Override
    protected int getImageTopMargin()
    {
        // The top margin is one fifth of the image width, so it scales with the medal art.
        return getImageWidth() / 5;
    }

    @Override
    protected View getImage()
    {
        return MedalArt.createView(getContext(), book, medalInfo , getImageWidth(), getImageHeight());
    }

    @Override
    protected int getImageHeight() {
        // For example, a parent 1000 pixels tall gives an image height of 300, and the width
        // follows from that height.
        return (int) (getParentHeight() * 0.3);
    }

    @Override
    protected int getImageWidth() {
        return MedalArt.widthFor(getImageHeight() );
    }

    @Override
    protected String getSubText() {

        String text =  getResources().getString(medalInfo.getTextResId());
        String more =  getContext().getResources().getString(R.string._NUM_OF_NUM_MEDLS_RECEIVED);
        int target = FreeVersion.isFreeVersion(getContext()) ? 9 : 30;
        // earned and target fill the two placeholders in that order, e.g. 4 and 30.
        return text + " " + TemplateFormatter.format(more, earned, target);
    }

    @Override
    protected String getTitleText() {
        String format =  getResources().getString(medalInfo.getTitleResId());
        // The title format takes the book's title.
        return TemplateFormatter.format(format, book.getTitle(getContext()) );
    }


}
