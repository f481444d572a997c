/*
 * Lists the four pattern looks, each tied to one drawable id that PatternRowBuilder loads.
 */
package com.lorvilor.komj.view;

import com.lorvilor.komj.R;

public enum PatternStyle {
	PATTERN1(R.drawable.pattern1_2x),
	PATTERN2(R.drawable.pattern2_2x),
	PATTERN3(R.drawable.pattern3_2x),
	PATTERN4(R.drawable.pattern4_2x);
	
	private int resId;
	
	private PatternStyle(int resId) {
		this.resId = resId;
	}
	
	public int getResId() {
		return resId;
	}
}
