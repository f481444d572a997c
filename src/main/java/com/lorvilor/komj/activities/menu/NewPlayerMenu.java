/*
 * Shows a single row labelled as a new player. A click on it calls onNewPlayerSelected, whatever
 * the index. The label is styled directly here, with the regular font, the normal colour and a
 * white shadow.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.ColorIds;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.fonts.FontManager;

public class NewPlayerMenu extends BaseMenu {
    private NewPlayerListener listener;

    public NewPlayerMenu(Context context, Environment palette) {
        super(context, palette);
    }

    @Override
    protected int getCheckedIndex() {
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout layout, int i) {
        TextView listItem = new TextView(getContext());
        listItem.setText(R.string._NEW_PLAYER);
        listItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        listItem.setTypeface(FontManager.getInstance().getRegular(getContext()));
        listItem.setTextColor(ColorIds.NORMAL);
        // Adds a white shadow with a 2 px radius, offset 2 px downward.
        listItem.setShadowLayer(2.f, 0.f, 2.f, Color.WHITE);
        listItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The label fills the whole cell, and its gravity keeps the text on the left and centred
        // vertically.
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(listItem, lp);
        return layout;
    }

    @Override
    protected void onItemClicked(int i) {
        this.listener.onNewPlayerSelected();
    }

    public void setListener(NewPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, so onItemClicked never needs to check the index.
        return 1;
    }
}
