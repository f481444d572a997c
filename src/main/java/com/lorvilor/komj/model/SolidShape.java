/*
 * Pairs each solid shape with a string resource for its name and a drawable for its picture, both
 * fixed per constant and read through the getters.
 */
package com.lorvilor.komj.model;

import com.lorvilor.komj.R;

/**
 * Solid shapes with a display name and a picture. A cube is also a prism, so it is first and
 * PrismQuestion leaves ordinal 0 out of the choices when it asks for a prism.
 */
public enum SolidShape {
    /**
     * Declaration order sets ordinal(), so moving CUBE out of first place changes which shape a
     * choice list that skips ordinal 0 leaves out.
     */
    CUBE(R.string._CUBE, R.drawable.cube_2x),
    PRISM(R.string._PRISM, R.drawable.prism_2x),
    PYRAMID(R.string._PYRAMID, R.drawable.pyramid_2x),
    CYLINDER(R.string._CYLINDER, R.drawable.cylinder_2x),
    SPHERE(R.string._SPHERE, R.drawable.sphere_2x);
    private int nameResId;
    private int imageRes;
    private SolidShape(int nameResId, int imageRes) {
        this.nameResId = nameResId;
        this.imageRes = imageRes;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getImageRes() {
        return imageRes;
    }
}
