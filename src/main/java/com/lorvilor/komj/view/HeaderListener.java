/*
 * Declares the single callback for a push of the header's left button.
 */
package com.lorvilor.komj.view;

/**
 * Told when the header's left button is pushed.
 */
public interface HeaderListener {

    void onLeftButtonPushed();
}
