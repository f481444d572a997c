/*
 * A TextView that attaches a TextHighlightListener to itself during construction, so every
 * instance gets the press highlight without any further setup.
 */
package com.lorvilor.komj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

/**
 * A text used as a button: it shows the highlight colour while pressed.
 */
@SuppressLint("ViewConstructor")
public class StyledTextView extends TextView {

	public StyledTextView(Context context) {
		super(context);
		setOnTouchListener(new TextHighlightListener(this));
	}
}
