/*
 * Pairs each face drawable with the skin colour used to tint the matching hands. FACE1 and FACE4
 * share the same colour value.
 */
package com.lorvilor.komj.activities;

import android.graphics.Color;

import com.lorvilor.komj.R;

public enum FaceStyle {
    FACE1(R.drawable.child1_2x, Color.rgb(240, 178, 132)),
    FACE2(R.drawable.child2_2x, Color.rgb(224, 157, 110)),
    FACE3(R.drawable.child3_2x, Color.rgb(168, 107, 66)),
    FACE4(R.drawable.child4_2x, Color.rgb(240, 178, 132));

    private int drawableId;
    private int color;

    FaceStyle(int drawableId, int color) {
        this.drawableId = drawableId;
        this.color = color;
    }

    /**
     * Any index other than 0, 1 or 2 falls back to FACE4 rather than failing, including negative
     * numbers and values above 3.
     */
    public static FaceStyle fromIndex(int index) {
        if (index == 0) {
            return FACE1;
        }
        else if (index == 1) {
            return FACE2;
        }
        else if (index == 2) {
            return FACE3;
        }
        else {
            return FACE4;
        }
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getColor() {
        return color;
    }
}
