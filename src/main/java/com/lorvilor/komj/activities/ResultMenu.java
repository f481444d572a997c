package com.lorvilor.komj.activities;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.activities.menu.BaseMenu;
import com.lorvilor.komj.graphics.Environment;

/**
 * A single-row menu. chapterIndex -1 means the row shows text instead, so a chapter index of -1
 * can't be shown.
 */
public class ResultMenu extends BaseMenu {
	
	private int chapterIndex;
	private ResultListener listener;
	private String text;

	public ResultMenu(Context context, Environment palette, int chapterIndex) {
		super(context, palette);
		
		this.chapterIndex = chapterIndex;
		this.text = null;
		
	}
	
	public ResultMenu(Context context, Environment palette, String text) {
		super(context, palette);
		
		this.text = text;
		this.chapterIndex = -1;
		
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	protected int getCheckedIndex() {
		// -1: no row is checked.
		return -1;
	}

	@Override
	protected View fillItem(RelativeLayout menuRow, int position) {
			
		TextView label;
		if(chapterIndex != -1) {
			label = createLabel(chapterIndex);
			
		} else {
			label = createLabel(text);
		}

		menuRow.addView(label, -1, -1);
		
		addArrowIcon(menuRow);

		return menuRow;

	}

	@Override
	protected void onItemClicked(int which) {
		
		// setListener must be called before any click, or listener is null.
		listener.initAds();
		
	}

	public void setListener(ResultListener listener) {
		
		this.listener = listener;
	}

}
