/*
 * Shows a read-only list of ranked scores, one row per entry, with the numbered title on the left
 * and the formatted value on the right. For each row, fillItem builds both labels at the menu's
 * text size and sets the value label to 0.875 of the title size. fitTextSize then shrinks both
 * labels together until their combined widest lines fit the width limit. No row is checked or
 * enabled, and taps do nothing.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.RankedScore;
import com.lorvilor.komj.text.NumberFormatter;
import com.lorvilor.komj.views.TextMeasurer;

import java.util.List;

public class LeaderboardMenu extends BaseMenu {
    /**
     * Raw list whose elements fillItem casts to RankedScore; an element of any other type fails
     * with a ClassCastException when its row is built.
     */
    private List items;
    /**
     * Width in pixels that a row's two labels must share; fitTextSize aims at 90% of it.
     */
    private int maxWidth;

    public LeaderboardMenu(Context context, Environment palette, List items, int maxWidth) {
        super(context, palette);
        this.items = items;
        this.maxWidth = maxWidth;
    }

    /**
     * Both labels share one row, so their widest lines are added together.
     */
    private int measureWidth(TextMeasurer styler, TextView text, TextView answer) {
        int leftSize = styler.maxLineWidth(
                text.getText().toString(),
                text.getTypeface(),
                text.getTextSize());
        int rightSize = styler.maxLineWidth(
                answer.getText().toString(),
                answer.getTypeface(),
                answer.getTextSize());
        // For example, a 400 px title and a 300 px value give 700, which passes a 900 px limit
        // without any shrinking.
        return leftSize + rightSize;
    }

    /**
     * Each pass shrinks both labels by 5% until they fit 90% of maxWidth, e.g. 1000 gives 900.
     * After three passes the sizes are about 0.857 of the start.
     */
    private void fitTextSize(TextView text, TextView answer) {
        TextMeasurer styler = new TextMeasurer();
        int viewWidth = (int) (maxWidth * 0.9);
        // The width is checked before the first shrink, so labels that already fit keep their
        // sizes.
        while (measureWidth(styler, text, answer) > viewWidth) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * 0.95f);
            answer.setTextSize(TypedValue.COMPLEX_UNIT_PX, answer.getTextSize() * 0.95f);
        }
    }

    @Override
    protected int getCheckedIndex() {
        // Returns -1, which matches no row's index.
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout layout, int i) {
        // Row i shows entry i of items, and getItemCount returns the size of that same list.
        RankedScore chapter = (RankedScore)this.items.get(i);

        TextView text = new TextView(getContext());
        styleLabel(text);
        // For example, number 3 gives a label that starts with "3. " and continues with the title.
        String numericTitle = chapter.getNumber() + ". " + chapter.getTitle();
        text.setText(numericTitle);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        text.setTypeface(FontManager.getInstance().getRegular(getContext()));
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Both labels fill the row; gravity keeps the title left and the value right.
        layout.addView(text, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        TextView answer = new TextView(getContext());
        styleLabel(answer);
        String title = NumberFormatter.format(chapter.getValue());
        answer.setText(title);
        // Slightly smaller font
        answer.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * 0.875f);
        answer.setTypeface(FontManager.getInstance().getLight(getContext()));
        answer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        // Runs after the answer's size is set, so the 0.875 ratio between the two labels is kept
        // while shrinking.
        fitTextSize(text, answer);
        // Added last, so the value label is drawn over the title label, which fills the same area.
        layout.addView(answer, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The caller's layout is returned with both labels inside it.
        return layout;
    }

    @Override
    protected void onItemClicked(int i) {
        // Do nothing
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    protected boolean isCellEnabled(int i) {
        // No row is enabled; this list is for display only.
        return false;
    }
}
