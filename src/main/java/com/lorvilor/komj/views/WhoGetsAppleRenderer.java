/*
 * Renders a NumberSet question as a title row, then a labyrinth image fitted at a 540:360 ratio
 * into the space below it. A layer of four corner icons from the set's items sits over the image,
 * and an apple sits in the middle. All three layers are bottom-aligned, with bottom margins worked
 * out so that each one centres in the area under the text row. The labyrinth drawable is found by
 * a name built from the count, and the isAscending and isDistinct flags are passed to ImageFactory
 * as its two swipe flags.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.FruitType;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.NumberSet;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageFactory;
import com.lorvilor.komj.view.ImageLoader;

public class WhoGetsAppleRenderer extends TextRowFactory {

	public WhoGetsAppleRenderer(Context context) {
		super(context);
	}

	private ImageView createLabyrinth(long labryinthId, boolean swipeHorizontal, boolean swipeVertical) {
		// An id of 3 gives the name "labyrinth3_2x".
		final String imageName = "labyrinth" + labryinthId + "_2x";
		// The drawable is found by name at run time, not through a generated R constant.
		int imageId = ResourceLookup.getDrawableId(getContext(), imageName);
		
		// The two booleans are passed on unchanged to ImageFactory.create.
		return ImageFactory.create(getContext(), imageId, swipeHorizontal, swipeVertical);
	}
	
	/**
	 * The items array needs at least four entries, in the order top-left, top-right, bottom-left,
	 * bottom-right.
	 */
	private RelativeLayout createCorners(long[] items, int cornerSize) {
		
		// Each icon is a cornerSize square pinned to one corner of this layout. The layout's size
		// comes from the caller's params.
		RelativeLayout cornerLayout = new RelativeLayout(getContext());
		
		final ImageView topLeft = IconRows.singleIcon(getContext(), items[0]);

		LayoutParams topLeftParams = new LayoutParams(cornerSize, cornerSize);

		topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		cornerLayout.addView(topLeft, topLeftParams);

		final ImageView topRight = IconRows.singleIcon(getContext(), items[1]);
		
		LayoutParams topRightParams = new LayoutParams(cornerSize, cornerSize);
		topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topRightParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		cornerLayout.addView(topRight, topRightParams);
		
		final ImageView bottomLeft = IconRows.singleIcon(getContext(), items[2]);
		
		LayoutParams bottomLeftParams = new LayoutParams(cornerSize, cornerSize);
	
		bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cornerLayout.addView(bottomLeft, bottomLeftParams);
		
		final ImageView bottomRight = IconRows.singleIcon(getContext(), items[3]);
		
		LayoutParams bottomRightParams = new LayoutParams(cornerSize, cornerSize);

		bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		cornerLayout.addView(bottomRight, bottomRightParams);

		return cornerLayout;
	}
	
	@Override
	public View render(Captioned question, Environment palette, int width,
			int height, float scale) {
		
		// The question must be a NumberSet, or the cast throws ClassCastException.
		NumberSet numberSet = (NumberSet)question;

		RelativeLayout layout = new RelativeLayout(getContext());

		addResourceText(layout, R.string._WHO_GETS_THE_APPLE, width, height, scale);
		
		// The puzzle keeps a 540:360 ratio and first fills the height below the text row. With a
		// free height of 400, the width is 600.
		int puzzleHeight = height - getRowHeight();
		int puzzleWidth = puzzleHeight * 540 / 360;
		
		// If that is too wide, it fits the width instead. With width 480, the puzzle becomes 480 x
		// 320.
		if ( puzzleWidth > width ) {
			
			puzzleWidth = width;
			// Integer division; a width of 500 gives a height of 333.
			puzzleHeight = width * 360 / 540;
			
		}
		
		// The labyrinth image name is built from getCount, so a count with no matching drawable
		// fails the lookup.
		ImageView labryinth = createLabyrinth(numberSet.getCount(), numberSet.isAscending(), numberSet.isDistinct());
		
		LayoutParams layoutParams = new LayoutParams(puzzleWidth, puzzleHeight);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// This margin centres the puzzle vertically in the space below the text row.
		layoutParams.bottomMargin = ( height - puzzleHeight - getRowHeight() ) / 2;
		
		// With height 500, a 100 px row and width 480, the puzzle is 480 × 320 and the bottom
		// margin is 40.
		layout.addView(labryinth, layoutParams);

		// A 320 px puzzle gives 64 px corner icons.
		RelativeLayout cornerRow = createCorners(numberSet.getItems(), puzzleHeight / 5);
		// The corner layer reuses the labyrinth's params, so it gets the same size and position
		// and overlays the puzzle. Each corner icon is a fifth of the puzzle height.
		layout.addView(cornerRow, layoutParams);

		ImageView apple = ImageLoader.load(getContext(), FruitType.APPLE.getIconRes());
		
		// A 320 px puzzle gives a 40 px apple.
		int appleSize = puzzleHeight / 8;
		
		LayoutParams appleParams = new LayoutParams(appleSize, appleSize);
		appleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		appleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// The apple is an eighth of the puzzle height and centred in the same area, so it sits in
		// the middle of the labyrinth.
		appleParams.bottomMargin = ( height - getRowHeight() - appleSize) / 2;
		// At height 500 with a 100 px row and a 40 px apple, the margin is 180, which puts the
		// apple's centre at the middle of the free area.
		layout.addView(apple, appleParams);
		
		return layout;
	}

}
