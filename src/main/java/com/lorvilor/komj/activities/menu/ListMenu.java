/*
 * Shows one row for each string in the given list, each with an arrow icon, and passes the clicked
 * row's index to the listener.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.graphics.Environment;

import java.util.List;

public class ListMenu extends BaseMenu {
    private SelectionListener listener;
    private List items;

    public ListMenu(Context context, Environment palette, List items) {
        super(context, palette);
        // The list is kept as passed in, and getItemCount and fillItem read its current size and
        // contents.
        this.items = items;
    }

    @Override
    protected int getCheckedIndex() {
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout layout, int i) {
        // The list must hold Strings, or this cast fails when the row is drawn.
        TextView label = createLabel((String) this.items.get(i));
        layout.addView(label, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addArrowIcon(layout);
        return layout;
    }

    @Override
    protected void onItemClicked(int i) {
        // setListener must have been called before any row is clicked.
        this.listener.onRowSelected(i);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
