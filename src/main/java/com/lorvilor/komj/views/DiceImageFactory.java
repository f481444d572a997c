/*
 * Builds the drawable name "dice" + value + "_2x", so a value of 3 gives dice3_2x, resolves it to
 * an id and loads it as an ImageView.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.widget.ImageView;

import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageLoader;

public class DiceImageFactory {
	
	public static ImageView createDiceImage(Context context, long value) {
		int resource = ResourceLookup.getDrawableId(context, "dice" + value + "_2x");
        return ImageLoader.load(context, resource);
	}	
}
