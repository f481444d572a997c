/*
 * Callback that MessagePresenter calls after the player dismisses a message.
 */
package com.lorvilor.komj.message;

public interface Dismissable {
    void onDismiss();
}
