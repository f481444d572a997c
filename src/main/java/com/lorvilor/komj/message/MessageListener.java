/*
 * Callback through which a message layout reports that its OK button was pressed.
 */
package com.lorvilor.komj.message;

public interface MessageListener {

    void onOkClicked();
}
