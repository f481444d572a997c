/*
 * Renders a sequence question: a title row, and below it three copies of one drawable rotated by
 * successive steps, followed by a "?" text cell, all as equal squares in one row. render first
 * copies the colour, image id and rotation offsets from the question into fields, which
 * createImages and its helpers read. It then sizes the row from the width alone and places each
 * cell with absolute left and bottom margins.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.AsymmetricSequence;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageFactory;

/**
 * Shows three images followed by a "?" cell in one centred row below the text row.
 */
public class AsymmetricPuzzleRenderer extends TextRowFactory {

	public AsymmetricPuzzleRenderer(Context context) {
		super(context);
	}

	/**
	 * Image number 7 resolves the drawable asymmetric7_2x; the id is 0 when no drawable has that
	 * name.
	 */
	private int asymmetricImageId(long id) {
		return ResourceLookup.getDrawableId(getContext(), "asymmetric" + id
				+ "_2x");
	}

	/**
	 * Reads the imageId field, so render must set it before createImages runs.
	 */
	private ImageView createImage(float rotation) {

		// All three images use the same drawable and are never mirrored; only the rotation
		// differs.
		ImageView image = ImageFactory.create(getContext(),
				this.imageId, rotation);
		// FIT_XY stretches the rotated bitmap into the square cell; at angles that are not right
		// angles those bounds have grown larger than the source.
		image.setScaleType(ScaleType.FIT_XY);
		styleImage(image);

		return image;
	}
	
	private LayoutParams createParams(int diameter, int leftMargin, int bottomMargin) {
		
		// All cells share one bottom margin and differ only in leftMargin, which is measured from
		// the layout's left edge.
		LayoutParams imageLayoutParams = new LayoutParams(
				diameter,
				diameter);
		
		imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imageLayoutParams.bottomMargin = bottomMargin;
		imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		imageLayoutParams.leftMargin = leftMargin;
		
		return imageLayoutParams;
	}
	
	private int color;
	/**
	 * Reads the color field and applies it as the tint colour. It must be set before
	 * createImages runs.
	 */
	private void styleImage(ImageView image) {
		
		ImageTint.applyTintSrcAtop(image, color);
	}

	private int imageId;
	/**
	 * Rotation in degrees of the first image, and the rotation added for each later image.
	 */
	private float startOffset;
	private float stepOffset;
	
	/**
	 * The three images use startOffset, then startOffset plus one and two steps. The "?" cell
	 * takes the fourth position.
	 */
	private ImageView[] createImages() {
		
		// Example: startOffset 30 and stepOffset 45 give rotations of 30, 75 and 120 degrees.
		final ImageView[] imageViews = new ImageView[] {
			createImage(startOffset),
			createImage(startOffset + stepOffset),
			createImage(startOffset + stepOffset * 2)
		};
		
		return imageViews;
	}
	
	@Override
	public View render(Captioned question, Environment palette, int width,
			int height, float scale) {

		RelativeLayout layout = new RelativeLayout(getContext());

		// The question must be an AsymmetricSequence, or the cast throws ClassCastException.
		AsymmetricSequence asymmetricQuestion = (AsymmetricSequence) question;
		
		addResourceText(layout
		, R.string._WHATS_NEXT, width, height, scale);

		// These fields feed createImages below, so they must be assigned first.
		color = asymmetricQuestion.getColor();
		imageId = asymmetricImageId(asymmetricQuestion.getImageId());

		startOffset = asymmetricQuestion.getStartOffset();
		stepOffset = asymmetricQuestion.getStepOffset();

		// The cell size follows the width alone, 16% of it; the height only affects the bottom
		// margin.
		int rowHeight = (int) (0.16 * width);
		// This bottom margin centres one row vertically in the space left under the text row.
		int margin = (height - getRowHeight() - rowHeight) / 2;

		int spaceBetween = (int) (0.4 * rowHeight);
		// Four cells plus three gaps take 5.2 rowHeight, which is 83.2% of width, and the
		// remainder is split evenly on both sides. With width 500: rowHeight 80, gap 32, row 416,
		// leftMargin 42.
		int leftMargin = (width - ( 4 * rowHeight) - ( 3 * (spaceBetween))) / 2;

		final ImageView[] imageViews = createImages();
		
		layout.addView(imageViews[0], createParams(rowHeight, leftMargin, margin));
		layout.addView(imageViews[1], createParams(rowHeight, leftMargin + rowHeight + spaceBetween, margin));
		layout.addView(imageViews[2], createParams(rowHeight, leftMargin + 2 * (rowHeight + spaceBetween), margin));
		
		TextView questionView = new TextView(getContext());
		questionView.setText("?");
		
		questionView.setTypeface(FontManager.getInstance().getTypeface(getContext()));
		// The text is 80% of the cell, set in raw pixels so density scaling does not change it.
		questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rowHeight * 0.8f);
		// Gravity centres the glyph inside the square that the params below give it.
		questionView.setGravity(Gravity.CENTER);
		
		// The "?" cell occupies the fourth slot, one full step after the third image.
		layout.addView(questionView, createParams(rowHeight, leftMargin + 3 * (rowHeight + spaceBetween), margin));

		return layout;
	}

}
