package com.lorvilor.komj.activities;

/**
 * Callback for a click on the single-row menu's only row.
 */
public interface SingleRowListener {

	void onRowClicked();

}
