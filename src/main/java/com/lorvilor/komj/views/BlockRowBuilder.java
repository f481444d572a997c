/*
 * Renders a Ratio question as a row of blocks centred across a fresh RelativeLayout: the first
 * ratio value gives the block count, the second the segments per block. Each block is a BlockView
 * in the session colour, centred vertically, and is one segment tall per block width.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.activities.SessionSettings;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Ratio;

public class BlockRowBuilder implements ModelRenderer {

	private Ratio question;
	private Context context;
	private RelativeLayout layout;

	public BlockRowBuilder(Context context) {
		this.context = context;
	}

	private void setQuestion(Captioned question) {
		// Throws ClassCastException when the question is not a Ratio.
		this.question = (Ratio) question;
	}

	@Override
	public View render(Captioned question, Environment palette, int width, int height, float textScale) {

		this.layout = new RelativeLayout(this.context);

		int color = SessionSettings.getInstance().getColor();

		setQuestion(question);

		long length = this.question.getFirst();
		long divisions = this.question.getSecond();

		// The cast applies before the division, so this is height / 10 in integers. With height
		// 400 it is 40.
		int blockWidth = (int) (0.5 * height) / 5;
		// The gap assumes five blocks and seven gaps fill the width; width 800 and height 400 give
		// (800 - 200) / 7 = 85.
		int blockPadding = (width - blockWidth * 5) / 7;

		// This is the left offset that centres the whole row; three blocks give (800 - 120 - 170)
		// / 2 = 255.
		int x = (int) ((width - length * blockWidth - blockPadding
				* (length - 1)) / 2);
		
		for (int col = 0; col < length; ++col) {

			// Each segment is a square whose side is blockWidth.
			long blockHeight = blockWidth * divisions;
			BlockView blockView = new BlockView(this.context, blockWidth,
					(int) (blockHeight), color, divisions);

			RelativeLayout.LayoutParams blockParams = new RelativeLayout.LayoutParams(
					blockWidth, (int) (blockHeight));
			blockParams.leftMargin = x;

			blockParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			blockParams.addRule(RelativeLayout.CENTER_VERTICAL);

			layout.addView(blockView, blockParams);

			x += blockWidth + blockPadding;
		}

		return layout;
	}
}
