/*
 * Shows score and leaderboard rows, and adds two book rows in front when a real book id is given.
 * Both fillItem and onItemClicked shift the index by two in that case, so rows always map to -2
 * chapter, -1 book total, 0 total score and 1 all leaderboards. Each row calls its own listener
 * method.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.text.TemplateFormatter;

public class ScoreMenu extends BaseMenu {
    private ScoreListener listener;
    private boolean hasTotal;
    private int chapter;
    private String bookTitle;

    public ScoreMenu(Context context, Environment palette, int bookId, int chapterNumber, String bookTitle) {
        super(context, palette);
        this.chapter = chapterNumber;
        this.bookTitle = bookTitle;
        // A bookId of -1 means the chapter and book total rows are left out.
        this.hasTotal = bookId != -1;
    }

    /**
     * Fills the template with the book title first and the chapter number second.
     */
    private String getChapterText() {
        String formatString = getContext().getResources().
                getString(R.string._BOOK_COLON_CHAPTER);
        return TemplateFormatter.format(formatString, this.bookTitle, this.chapter);
    }

    private String getTotalText() {
        String formatString = getContext().getResources().
                getString(R.string._BOOK_NAME_TOTAL);
            // Only the book title is filled into this template.
            return TemplateFormatter.format(formatString, this.bookTitle);
    }

    @Override
    protected int getCheckedIndex() {
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout layout, int i) {
        if (this.hasTotal) {
            // With the book rows present, rows 0 to 3 become -2 to 1; without them, rows 0 and 1
            // stay 0 and 1, so cases -2 and -1 are never reached.
            i -= 2;
        }
        addArrowIcon(layout);
        TextView label;
        switch (i) {
            case -2:
                String chapterText = getChapterText();
                label = createLabel(chapterText);
                break;
            case -1:
                String totalText = getTotalText();
                label = createLabel(totalText);
                break;
            case 0:
                label = createLabel(R.string._TOTAL_SCORE);
                break;
            case 1:
            // Any index above 1 also gets the all-leaderboards label.
            default:
                label = createLabel(R.string._ALL_LEADERBOARDS);
        }
        layout.addView(label, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        return layout;
    }

    @Override
    protected void onItemClicked(int i) {
        if (this.hasTotal) {
            // This shift must match the one in fillItem, or a click would reach a different action
            // than the label shows; for example, row 1 with the book rows becomes -1, the book
            // total.
            i -= 2;
        }
        if (i == -2) {
            this.listener.onChapterClicked();
        } else if (i == -1) {
            this.listener.onTotalClicked();
        } else if (i == 0) {
            this.listener.onTotalScoreClicked();
        } else {
            this.listener.onAllLeaderboardsClicked();
        }
    }

    public void setListener(ScoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Four rows with the book rows and two without, matching the index shift.
        return hasTotal ? 4 : 2;
    }

}
