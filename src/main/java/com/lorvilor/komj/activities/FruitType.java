/*
 * Maps each fruit to a question string, an icon drawable and a plural label string, and offers
 * lookup by index or at random. The label is resolved to text through a Context. The title and
 * icon are returned as raw resource ids.
 */
package com.lorvilor.komj.activities;

import android.content.Context;
import android.content.res.Resources;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.RandomSequence;

/**
 * Enum of fruit types.
 */
public enum FruitType {
// ------------------------------ FIELDS ------------------------------

    APPLE(R.string._HOW_MANY_APPLES, R.drawable.apple_2x, R.string._APPLES),
    PEAR(R.string._HOW_MANY_PEARS, R.drawable.pear_2x, R.string._PEARS),
    ORANGE(R.string._HOW_MANY_ORANGES, R.drawable.orange_2x, R.string._ORANGES),
    LEMON(R.string._HOW_MANY_LEMONS, R.drawable.lemon_2x, R.string._LEMONS);
    private int titleRes;
    private int iconRes;
    private int labelRes;

    // --------------------------- CONSTRUCTORS ---------------------------

    private FruitType(int titleRes, int iconRes, int labelRes) {
    	this.titleRes = titleRes;
        this.iconRes = iconRes;     
        this.labelRes = labelRes;     
    }
    
// --------------------------- STATIC METHODS ---------------------------

    public static FruitType fromIndex(int index) {
    	// The index follows declaration order, so APPLE is 0 and LEMON is 3. An index outside 0..3
    	// throws ArrayIndexOutOfBoundsException, and values() builds a fresh array on each call.
    	return values()[index];
    }

    public static FruitType random() {
        // Draws from 0 to 3 and relies on the ordinal mapping in fromIndex.
        final long fruitIndex = RandomSequence.startingAt(0).setTo(3).next();
        return fromIndex((int) fruitIndex);
    }
        
// --------------------- GETTER / SETTER METHODS ---------------------

    public int getTitleRes() {
        return titleRes;
    }

    public String getLabel(Context context) {
    	final Resources resources = context.getResources();
        return resources.getString(labelRes);
    }

    public int getIconRes() {
        return iconRes;
    }
}
