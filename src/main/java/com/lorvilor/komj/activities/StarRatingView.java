/*
 * Shows three square stars in a RelativeLayout, with the first starCount yellow and the rest
 * blank: starCount 2 gives yellow, yellow, blank. consumeStar then blanks them from right to left.
 */
package com.lorvilor.komj.activities;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.view.ImageLoader;

public class StarRatingView extends RelativeLayout {

	private ImageView starOne;
	private ImageView starTwo;
	private ImageView starThree;
	private int remainingStars;
	private int starSize;
	private int starCount;

	public StarRatingView(Context context, int starCount, int size) {
		super(context);

		this.starCount = starCount;
		starSize = size;

		remainingStars = 3;

		initStars();

		layoutStars();

	}

	/**
	 * starThree sits at the right edge, starTwo in the centre and starOne at the left, each
	 * starSize square and centred vertically.
	 */
	private void layoutStars() {

		RelativeLayout.LayoutParams params = createStarParams();
		params.addRule(ALIGN_PARENT_RIGHT);
		this.addView(starThree, params);

		params = createStarParams();
		params.addRule(CENTER_HORIZONTAL);
		this.addView(starTwo, params);

		params = createStarParams();
		params.addRule(ALIGN_PARENT_LEFT);
		this.addView(starOne, params);

	}

	private RelativeLayout.LayoutParams createStarParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				starSize, starSize);
		params.addRule(CENTER_VERTICAL);
		return params;
	}

	private void initStars() {

		starOne = pickStarImage(starCount > 0);

		starTwo = pickStarImage(starCount > 1);

		starThree = pickStarImage(starCount > 2);

	}

	private ImageView pickStarImage(boolean yellow) {

		ImageView image = null;

		if (yellow)
			image = createYellowImage();
		else
			image = createBlankImage();

		return image;

	}

	private ImageView createBlankImage() {

		return createStarImage(R.drawable.star_blank_2x);

	}

	private ImageView createYellowImage() {

		return createStarImage(R.drawable.star_yellow_shadow_2x);

	}

	private ImageView createStarImage(int drawableRes) {

		ImageView view = ImageLoader.load(getContext(), drawableRes);

		view.setScaleType(ImageView.ScaleType.FIT_XY);

		return view;

	}

	/**
	 * remainingStars starts at 3 whatever starCount is, so the first call blanks starThree and the
	 * second starTwo. Every later call blanks starOne, while the counter keeps falling below zero.
	 */
	public void consumeStar() {

		ImageView star = null;

		if (remainingStars == 3)
			star = starThree;
		else if (remainingStars == 2)
			star = starTwo;
		else
			star = starOne;

		setBlank(star);

		remainingStars--;

	}

	private void setBlank(ImageView star) {
		star.setImageResource(R.drawable.star_blank_2x);

	}

}
