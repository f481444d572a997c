/*
 * Builds a question view with a resource text row on top and, under it, three speech bubbles side
 * by side: the number words for the Amount's value and value + 1, then "?". render stores the row
 * width in rowSize first, and createBubble reads it to fit each bubble's text, so render must run
 * before any bubble is built. Each bubble is a vertical LinearLayout holding a text view drawn
 * over the bubble image, with a face icon below it. The face is chosen by a configuration number
 * drawn from a random sequence and mapped to a FaceStyle in createIcon.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.FaceStyle;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Amount;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.util.NumberWords;
import com.lorvilor.komj.util.RandomSequence;
import com.lorvilor.komj.view.ImageLoader;

// Speech bubble row
public class SpeechBubbleRowRenderer extends TextRowFactory {

	public SpeechBubbleRowRenderer(Context context) {
		super(context);
	}

	/**
	 * The configuration is 1-based. FaceStyle.fromIndex receives configuration - 1.
	 */
	private ImageView createIcon(int configuration) {
		FaceStyle faceStyle = FaceStyle.fromIndex(configuration - 1);
		int iconId = faceStyle.getDrawableId();

		return ImageLoader.load(getContext(), iconId);
	}

	/**
	 * Width passed to the last render call, shared with createBubble; it stays 0 until render
	 * first runs.
	 */
	private int rowSize;

	/**
	 * Reads rowSize for text fitting, so render must set it before calling this.
	 */
	private LinearLayout createBubble(int configuration, String text,
			int cellWidth, int cellHeight) {

		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		// The bubble height follows the cell width. A 164px cell gives 108px and a 150px cell
		// gives 98px.
		int tailHeight = (cellWidth * 108) / 164;

		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		TextView problemBubble = new TextView(getContext());
		problemBubble.setText(text);

		// Text starts at 40 % of the bubble height, so a 108 px bubble gives 43.2 px text.
		float textSize = 0.4f * tailHeight;
		problemBubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		problemBubble.setGravity(Gravity.CENTER_HORIZONTAL);
		problemBubble.setTypeface(FontManager.getInstance().getTypeface(getContext()));

		// textSize keeps the size from before fitting, so the padding below can add half of any
		// shrink. A 108 px bubble whose text shrinks from 43.2 to 33.2 px gets a top padding of
		// 15.12 + 5, which is 20 px.
		TextMeasurer textMeasurer = new TextMeasurer();
		// This may shrink the text so it fits a quarter of the row width.
		textMeasurer.fitTextToWidth(problemBubble, rowSize / 4);

		// Centre text
		problemBubble.setPadding(
				0,
				(int)( tailHeight * 0.14f +  ( (textSize - problemBubble.getTextSize()) * 0.5f)), 
				0,
				0);
		
		// The bubble image is the text view's own background, so it stretches to the cellWidth by
		// tailHeight box given below.
		problemBubble.setBackgroundResource(R.drawable.speech_bubble_2x);

		linearLayout.addView(problemBubble, cellWidth, tailHeight);

		ImageView icon = createIcon(configuration);
		// FIT_XY stretches the face to fill the square box.
		icon.setScaleType(ScaleType.FIT_XY);

		// The face icon is square, cellHeight on each side, and sits below the bubble.
		linearLayout.addView(icon, cellHeight, cellHeight);

		return linearLayout;
	}

	/**
	 * Turns a number into its word by looking up a string resource id in NumberWords and resolving
	 * it through the context.
	 */
	private String getLabel(long value) {
		int resourceId = NumberWords.getWordResId(value);
		return getContext().getResources().getString(resourceId);
	}

	@Override
	public View render(Captioned question, Environment palette, int width,
			int height, float scale) {

		// The question must be an Amount, or the cast throws ClassCastException.
		Amount amount = (Amount) question;

		// Must be set before createBubble runs, because it reads rowSize.
		this.rowSize = width;

		RelativeLayout layout = new RelativeLayout(getContext());

		addResourceText(layout, R.string._WHATS_NEXT, width, height, scale);

		RelativeLayout faceRow = new RelativeLayout(getContext());

		// The face row fills the height left under the text row and is pinned to the bottom, so it
		// sits right below the text.
		LayoutParams verticalParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, height - getRowHeight());

		verticalParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(faceRow, verticalParams);

		// The first two bubbles show the words for value and value + 1. The third bubble asks "?".
		String problem1 = getLabel(amount.getValue());
		String problem2 = getLabel(amount.getValue() + 1);

		// Width 480 gives 160 px blocks holding 144 px bubbles (0.3 × 480). Each bubble is then 94
		// px high (144 × 108 / 164) with a 120 px face (480 / 4).
		int blockWidth = width / 3;

		String[] problems = new String[] { problem1, problem2, "?" };

		// Three face configurations come from a sequence starting at 1, which matches the 1-based
		// index in createIcon.
		long[] faces = RandomSequence.startingAt(1).setTo(4).nextBatch(3);

		// The index matches problems and faces, so the first word sits left, the second in the
		// centre and "?" on the right.
		int[] alignments = new int[] { RelativeLayout.ALIGN_PARENT_LEFT,
				RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.ALIGN_PARENT_RIGHT };

		// Each bubble is 0.3 of width inside a block of one third of width. The blocks are
		// anchored left, centre and right.
		for (int index = 0; index < 3; ++index) {
			// Narrowed from long to int for the FaceStyle index in createIcon.
			int configuration = (int) faces[index];
			String problem = problems[index];
			LinearLayout linearLayout = createBubble(configuration, problem,
					(int)(0.3 * width), rowSize / 4);

			LayoutParams bubbleLayoutParams = new LayoutParams(blockWidth,
					LayoutParams.WRAP_CONTENT);

			// Each block is centred vertically in the face row.
			bubbleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			bubbleLayoutParams.addRule(alignments[index]);

			faceRow.addView(linearLayout, bubbleLayoutParams);
		}

		return layout;
	}

}
