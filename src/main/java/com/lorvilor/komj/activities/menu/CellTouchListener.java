/*
 * Shows a position-shaped highlight on a menu row while it is pressed, and resets it to
 * transparent when the touch lifts or is cancelled.
 */
package com.lorvilor.komj.activities.menu;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class CellTouchListener implements View.OnTouchListener {

    final int cellIndex;
    final BaseMenu menu;

    CellTouchListener(BaseMenu menu, int cellIndex) {
        this.menu = menu;
        this.cellIndex = cellIndex;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundResource(menu.getCellBackground(cellIndex, menu.cells.length));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false leaves the touch unconsumed, so the row's click listener still fires.
        return false;
    }

}
