/*
 * Builds an area question view: a label, then an AreaGridView below the text row, coloured from
 * the session settings and sized by the question's rows and columns. render stores width, height
 * and scale in fields first, because addTitle and computeCellSize read them.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.SessionSettings;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.AreaQuestion;
import com.lorvilor.komj.model.Captioned;

public class AreaViewFactory extends TextRowFactory {

	private int width;
	private float scale;
	private int height;
	private RelativeLayout root;
	private int cellSize;

	public AreaViewFactory(Context context) {
		super(context);
	}

	/**
	 * A cell is a fifth of the smaller of 80% of the width and 90% of the height below the text
	 * row: width 500 and a padded height of 400 give min(400, 360) / 5 = 72.
	 */
	private void computeCellSize() {
		int paddedHeight = height - getRowHeight();
		
		int gridSizeWidth = (int)(width * 0.8);
		int gridSizeHeight = (int)(paddedHeight * 0.9);
		int gridSize = Math.min(gridSizeWidth, gridSizeHeight);
		
		cellSize = gridSize / 5;
	}
	
	private void addTitle() {
		addLabel(root, R.string._AREA_IN_SQUARES, width, height, scale);
	}

	@Override
	public View render(Captioned data, Environment palette, int width, int height, float scale) {
		AreaQuestion model = (AreaQuestion)data;
		
		root = new RelativeLayout(getContext());
		
		this.height = height;
		this.width = width;
		this.scale = scale;

		addTitle();
		
		computeCellSize();

		// Grid shape
		int color = SessionSettings.getInstance().getColor();
		int rows = (int)model.getRows();
		int cols = (int)model.getColumns();
		
		AreaGridView gridView = new AreaGridView(getContext(), cellSize, rows, cols, color);
		
		// The grid view fills the parent and centres the grid itself in onDraw; the top margin
		// keeps it below the label.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.topMargin = getRowHeight();
		
		root.addView(gridView, params);
		
		return root;
	}
}
