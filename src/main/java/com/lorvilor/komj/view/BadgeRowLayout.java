/*
 * Lays out level-many ball icons as cells in a RelativeLayout, either in one horizontal line
 * (stacked) or in up to three rows of three chosen by level. Each cell is a cellSize square
 * holding a BallView, and it is positioned only by left and top margins. The gap between cells is
 * 10% of cellSize. The layout is built once, in the constructor.
 */
package com.lorvilor.komj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.BallView;

@SuppressLint("ViewConstructor")
public class BadgeRowLayout extends RelativeLayout {
	
	
	private Context context;
	
	private int iconSize;
	
	private int cellSize;
	
	private long level;
	
	private boolean stacked;
	
	public BadgeRowLayout(Context context, long level, int iconSize, int cellSize) {
		this(context, level, iconSize, cellSize, false);
	}

	public BadgeRowLayout(Context context, long level, int iconSize, int cellSize, boolean stacked) {
		super(context);
		this.context = context;
		this.iconSize = iconSize;
		this.cellSize = cellSize;
		this.level = level;
		this.stacked = stacked;
		layoutBadges();
	}	
	
	/**
	 * Fills rows of up to three cells and shifts shorter rows so they sit centred under the row
	 * above. With cellSize 50 the step is 55, so level 3 puts two cells on top and a third at
	 * x=27, y=55. Levels above 9 still get nine cells.
	 */
	private void layoutByLevel(int paddingSize) {
		//Always row one
		placeView(createCell(),0,0);
		
		//one
		if (level == 1) {
			return;
		}
		placeView(createCell(), paddingSize + cellSize, 0);
		
		//two
		if (level == 2) {
			return;
		}
		// From level 5 up the top row gets a third cell, while levels 3 and 4 keep two cells on
		// top.
		if (level > 4) {
			placeView(createCell(), (paddingSize + cellSize) * 2, 0);
		}
		
		//three
		if (level == 3) {
			placeView(createCell(), (int)((paddingSize + cellSize)*0.5), (paddingSize + cellSize));
			return;
		}
		if (level == 4) {
			placeView(createCell(), 0, paddingSize + cellSize);
			placeView(createCell(), paddingSize + cellSize, paddingSize + cellSize);
			return;
		}
		if (level == 5) {			
			placeView(createCell(), (int)((paddingSize + cellSize)*0.5), paddingSize + cellSize);
			placeView(createCell(), (int)((paddingSize + cellSize)*1.5), paddingSize + cellSize);
			return;			
		}
		//Full second row
		placeView(createCell(),0, paddingSize + cellSize);
		placeView(createCell(),paddingSize + cellSize,paddingSize + cellSize);
		placeView(createCell(),(paddingSize + cellSize)*2,paddingSize + cellSize);		
		//Third row
		if (level == 6) {
			return;
		}
		if (level == 7) {
			placeView(createCell(),(paddingSize + cellSize), (paddingSize + cellSize)*2);
			return;
		}
		if (level == 8) {
			placeView(createCell(),(int)((paddingSize + cellSize)*0.5), (paddingSize + cellSize)*2);
			placeView(createCell(),(int)((paddingSize + cellSize)*1.5), (paddingSize + cellSize)*2);
			return;
		}		
		placeView(createCell(),0,(paddingSize + cellSize)*2);
		placeView(createCell(),paddingSize + cellSize,(paddingSize + cellSize)*2);
		placeView(createCell(),(paddingSize + cellSize)*2,(paddingSize + cellSize)*2);
	}
	
	private void placeView(View cell, int leftMargin, int topMargin) {
		RelativeLayout.LayoutParams lp =
				new RelativeLayout.LayoutParams(cellSize, cellSize);
		lp.leftMargin = leftMargin;
		lp.topMargin = topMargin;		
		addView(cell,lp);
	}
	
	private View createCell() {
		RelativeLayout cell = new RelativeLayout(context);
		BallView view = new BallView(context,iconSize);
		cell.addView(view,cellSize,cellSize);
		return cell;	
	}	
	
	/**
	 * Places one cell per level, each one step (cellSize plus padding) right of the previous one;
	 * level 4 with cellSize 50 puts its last cell at x=165.
	 */
	private void layoutStacked(int paddingSize) {
		for (int i=0; i<level; i++) {
			int shiftX = ((cellSize) + (paddingSize))*i;
			placeView(createCell(),shiftX,0);
		}		
	}
	
	public void layoutBadges() {
	    // The padding is truncated to an int, so a cellSize under 10 leaves no gap between cells.
	    int paddingSize = (int)(cellSize*0.1);
		if (this.stacked) {
			layoutStacked(paddingSize);
		}
		else {
			layoutByLevel(paddingSize);
		}
	}
	
}
