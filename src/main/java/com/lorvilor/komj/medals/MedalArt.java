/*
 * Builds a medal picture view and gives the width that keeps its proportions. createView takes the
 * crown from CrownTier for the medal's threshold and the ribbon colour from RowColor, keyed by the
 * book id.
 */
package com.lorvilor.komj.medals;

import android.content.Context;
import android.view.View;

import com.lorvilor.komj.activities.FlarpLayout;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.view.CrownTier;
import com.lorvilor.komj.view.RowColor;

/**
 * The picture of one book's medal: the crown of the medal's star threshold on a ribbon in the
 * book's colour.
 */
public class MedalArt {

    public static View createView(Context context, Book book, Medal medal, int width, int height) {
        // The thresholds 10, 20 and 27 are the bronze, silver and gold crown bands.
        int crown = CrownTier.forScore(medal.getThreshold()).getIconRes();
        return new FlarpLayout(context, crown, RowColor.forRow(book.getId()), width, height);
    }

    /**
     * Medals are 200:288 (width:height), e.g. height 288 gives width 200.
     */
    public static int widthFor(int height) {
        // Integer division truncates, so height 100 gives 20000 / 288 = 69.
        return height * 200 / 288;
    }
}
