/*
 * Builds a two-plate comparison: a label, a table background over the area below the text row, and
 * two DotPlateViews at the bottom left and right, each scattered with fruit images. render stores
 * the size, casts the data and adds the label. computeSizes then sets the plate, fruit and board
 * sizes that addTable and addPlate read, so that order must hold. The question's left and right
 * counts are passed to DotPlateView as its seed. The fruit drawables are picked at random, and
 * they differ unless the question asks for the same fruit.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.PlatesQuestion;
import com.lorvilor.komj.util.RandomSequence;

public class PlateTableViewFactory extends TextRowFactory {

	private PlatesQuestion problem;
	private int width;
	private int height;
	private int boardWidth;
	private int boardHeight;
	private int plateSize;
	private int fruitSize;
	private RelativeLayout board;

	public PlateTableViewFactory(Context context) {
		super(context);
	}

	private void setModel(Captioned data) {
		problem = (PlatesQuestion)data;
	}

	private void addPlates(DotPlateView left, DotPlateView right) {
		addPlate(left, true);
		addPlate(right, false);
	}

	private void addPlate(DotPlateView plate, boolean placeLeft) {
		// Horizontal margin: a quarter of the space left beside both plates
		int widthMargin = (width - plateSize * 2) / 4;
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(plateSize, plateSize);
		
		int anchor;
		
		if (placeLeft) {
			anchor = RelativeLayout.ALIGN_PARENT_LEFT;
			params.leftMargin = widthMargin;
		}
		else {
			anchor = RelativeLayout.ALIGN_PARENT_RIGHT;
			params.rightMargin = widthMargin;
		}
		
		params.addRule(anchor);
		
		// Dynamic vertical margin
		params.bottomMargin = (height - getRowHeight() - plateSize) / 2;
		
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		board.addView(plate, params);
	}
	
	/**
	 * Returns one of six fruit drawables chosen by RandomSequence; the ids are widened to long for
	 * setChoices and narrowed back to int on return.
	 */
	private int pickFruitDrawable() {
		long[] choices = new long[] { 
				R.drawable.fruit_plate_banana_2x, 
				R.drawable.fruit_plate_apple_2x, 
				R.drawable.fruit_plate_strawberry_2x, 
				R.drawable.fruit_plate_orange_2x, 
				R.drawable.fruit_plate_lemon_2x, 
				R.drawable.fruit_plate_plum_2x };
		
		return (int) (new RandomSequence().setChoices(choices)).next();
	}
	
	private void computeSizes() {
		// Size of plate is 45% of screen width
		plateSize = (int)(width * 0.45);
		
		// Keep the plate within the area below the text row
		int requiredButtonArea = height - getRowHeight();
		int maxSize = (int)(requiredButtonArea * 0.95);
		
		// Width 1000 gives 450, but if 300 pixels remain below the text row the cap brings it down
		// to 285.
		if (plateSize > maxSize) {
			plateSize = maxSize;
		}
		
		// Size of the fruit drawn on each plate
		fruitSize = (int)(plateSize * 0.24);
		
		boardWidth = width;
		boardHeight = height - getRowHeight();
	}

	private void addTable() {
		View table = new View(getContext());
		table.setBackgroundResource(R.drawable.table_sheet);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(boardWidth, boardHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		board.addView(table, params);
	}
	
	@Override
	public View render(Captioned data, Environment palette, int width, int height, float scale) {
		
		this.width = width;
		this.height = height;
		
		board = new RelativeLayout(getContext());
				
		setModel(data);
		
		addLabel(board, problem.getLabel(), width, height, scale);
		
		computeSizes();
		addTable();
		
		int leftFruit = pickFruitDrawable();
		int rightFruit;
		
		if (problem.isSameFruit()) {
			rightFruit = leftFruit;
		}
		else {
			// Redraws until the right fruit differs from the left one.
			do {
				rightFruit = pickFruitDrawable();
			} while (rightFruit == leftFruit);
		}
		
		DotPlateView left = new DotPlateView(getContext(), 
				plateSize, 
				fruitSize, 
				leftFruit, 
				problem.getLeftCount());

		DotPlateView right = new DotPlateView(getContext(), 
				plateSize, 
				fruitSize, 
				rightFruit, 
				problem.getRightCount());

		addPlates(left, right);

		return board;
	}

}
