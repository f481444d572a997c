/*
 * Routes a click on a menu row to that menu's onItemClicked, using the row index that
 * BaseMenu.populate stored as the view's tag.
 */
package com.lorvilor.komj.activities.menu;

import android.view.View;

class CellClickListener implements View.OnClickListener {

    final BaseMenu menu;

    CellClickListener(BaseMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer)view.getTag();
        menu.onItemClicked(index);
    }

}
