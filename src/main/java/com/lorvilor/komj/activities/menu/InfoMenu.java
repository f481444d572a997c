/*
 * Builds a two-row menu on BaseMenu, with a rate row and an about row that carries an arrow icon,
 * and passes each click to the listener. setListener must be called before any click, since the
 * listener is used without a null check.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;

public class InfoMenu extends BaseMenu {

    private InfoListener listener;

    public InfoMenu(Context context, Environment palette) {
        super(context, palette);
    }

    @Override
    protected int getCheckedIndex() {
        // -1 matches no row, so no checkmark is ever drawn.
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout cell, int index) {
        if (index == 0) {
            // Rate
            cell.addView(this.createLabel(R.string._RATE), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else if (index == 1) {
            // About
            cell.addView(this.createLabel(R.string._ABOUT), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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

    public void setListener(InfoListener listener) {
        this.listener = listener;
    }

}
