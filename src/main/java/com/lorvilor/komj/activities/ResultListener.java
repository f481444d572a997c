package com.lorvilor.komj.activities;

/**
 * Callback for a click on the result menu's only row.
 */
public interface ResultListener {

	void onRowClicked();

}
