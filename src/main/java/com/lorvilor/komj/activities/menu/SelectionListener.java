/*
 * Callback that receives the index of the clicked row.
 */
package com.lorvilor.komj.activities.menu;

public interface SelectionListener {
    void onRowSelected(int rowIndex);
}
