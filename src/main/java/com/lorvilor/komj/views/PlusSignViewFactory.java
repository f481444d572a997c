/*
 * Renders two GridShapeViews as squares of 40% of the width, one anchored left and one right, both
 * vertically centred. A "+" in the app font sits in the centre between them, with a text size of
 * half a square in pixels. render sets root and size before the helpers run, since they read both
 * fields.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ColorGrid;
import com.lorvilor.komj.model.PlusQuestion;

public class PlusSignViewFactory implements ModelRenderer {

	private Context context;
	private RelativeLayout root;
	private int size;

	public PlusSignViewFactory(Context context) {
		this.context = context;
	}

	private void addPlus() {
		TextView text = new TextView(context);
		text.setText("+");
		text.setTypeface(FontManager.getInstance().getTypeface(context));
		// Size 200 gives text 100 pixels tall.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.5f);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		root.addView(text, params);
	}

	/**
	 * Both shapes touch the parent's side edges; on width 500 each is 200 pixels, leaving 100 in
	 * the middle for the plus sign.
	 */
	private void addShape(ColorGrid data, boolean placeLeft) {
		GridShapeView view = new GridShapeView(context, data);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		
		int anchor;
		
		if (placeLeft) {
			anchor = RelativeLayout.ALIGN_PARENT_LEFT;
		}
		else {
			anchor = RelativeLayout.ALIGN_PARENT_RIGHT;
		}

		params.addRule(anchor);
		params.addRule(RelativeLayout.CENTER_VERTICAL);

		root.addView(view, params);
	}

	@Override
	public View render(Captioned data, Environment palette, int width, int height, float scale) {
		root = new RelativeLayout(context);
		
		size = (int)(width * 0.4);
		
		PlusQuestion model = (PlusQuestion)data;
		
		addShape(model.getLeft(), true);
		addShape(model.getRight(), false);
		// The plus sign is added last, so it draws above the shapes wherever they overlap.
		addPlus();
		
		return root;
	}
}
