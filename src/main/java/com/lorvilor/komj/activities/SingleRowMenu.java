/*
 * Gives BaseMenu exactly one row, showing a label taken from a string resource or from plain text,
 * followed by an arrow icon, and passes a click on it to the SingleRowListener.
 */
package com.lorvilor.komj.activities;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.activities.menu.BaseMenu;
import com.lorvilor.komj.graphics.Environment;

/**
 * A single-row menu. textResId -1 means the row shows text instead, so a resource id of -1
 * can't be shown.
 */
public class SingleRowMenu extends BaseMenu {
	
	private int textResId;
	private SingleRowListener listener;
	private String text;

	public SingleRowMenu(Context context, Environment palette, int textResId) {
		super(context, palette);
		
		this.textResId = textResId;
		this.text = null;
		
	}
	
	public SingleRowMenu(Context context, Environment palette, String text) {
		super(context, palette);
		
		this.text = text;
		this.textResId = -1;
		
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	protected int getCheckedIndex() {
		// Returns -1, outside the only valid index 0.
		return -1;
	}

	/**
	 * The label fills the whole row, and the arrow is added after it so that it is drawn above the
	 * label.
	 */
	@Override
	protected View fillItem(RelativeLayout menuRow, int position) {
			
		TextView label;
		if(textResId != -1) {
			label = createLabel(textResId);
			
		} else {
			label = createLabel(text);
		}

		menuRow.addView(label, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		
		addArrowIcon(menuRow);

		return menuRow;

	}

	/**
	 * A listener must be set with setListener before any click, since it is called without a null
	 * check.
	 */
	@Override
	protected void onItemClicked(int which) {
		
		listener.onRowClicked();
		
	}

	public void setListener(SingleRowListener listener) {
		
		this.listener = listener;
	}

}
