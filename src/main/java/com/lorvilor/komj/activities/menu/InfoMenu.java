package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;

/**
 * Two-row list: rate and about. Only the about row gets an arrow.
 */
public class InfoMenu extends BaseMenu {

    private InfoListener listener;

    public InfoMenu(Context context, Environment palette) {
        super(context, palette);
    }

    @Override
    protected int getCheckedIndex() {
        // No row index is -1, so no checkmark is drawn.
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout cell, int index) {
        // -1 is MATCH_PARENT, so the label fills the cell.
        if (index == 0) {
            // Rate
            cell.addView(this.createLabel(R.string._RATE), -1, -1);
        } else if (index == 1) {
            // About
            cell.addView(this.createLabel(R.string._ABOUT), -1, -1);
            addArrowIcon(cell);
        }
        return cell;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    protected void onItemClicked(int position) {
        if (position == 0) {
            listener.onRateClicked();
        } else if (position == 1) {
            listener.onAboutClicked();
        }
    }

    /**
     * Must be set before any row is clicked.
     */
    public void setListener(InfoListener listener) {
        this.listener = listener;
    }

}
