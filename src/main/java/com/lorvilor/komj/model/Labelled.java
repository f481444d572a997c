/*
 * Implemented by items that give a display text from a Context.
 */
package com.lorvilor.komj.model;

import android.content.Context;

public interface Labelled {

    String text(Context context);

}
