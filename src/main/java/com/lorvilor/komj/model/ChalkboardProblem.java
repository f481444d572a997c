/*
 * Holds the seven texts of a chalkboard sum as plain strings, one per board position, all fixed at
 * construction and returned unchanged by one getter each. text always returns null, so the board
 * supplies no caption of its own.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * The seven texts of a chalkboard sum, in the order top, right, bottom, left, centre,
 * right-centre and bottom-centre (the operator).
 */
public class ChalkboardProblem implements Captioned {
    private String topImage;
    private String rightImage;
    private String bottomImage;
    private String leftImage;
    private String centerImage;
    private String rightCenterImage;
    private String bottomCenterImage;

    /**
     * All seven parameters are Strings in the same order as the class comment, so swapping two
     * arguments still compiles and just puts a text in the wrong position; nothing here checks for
     * null.
     */
    public ChalkboardProblem(String topImage, String rightImage, String bottomImage, String leftImage,
                             String centerImage, String rightCenterImage, String bottomCenterImage) {
        this.topImage = topImage;
        this.rightImage = rightImage;
        this.bottomImage = bottomImage;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightCenterImage = rightCenterImage;
        this.bottomCenterImage = bottomCenterImage;
    }

    public String getTopImage() {
        return topImage;
    }

    public String getRightImage() {
        return rightImage;
    }

    public String getBottomImage() {
        return bottomImage;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public String getCenterImage() {
        return centerImage;
    }

    public String getRightCenterImage() {
        return rightCenterImage;
    }

    public String getBottomCenterImage() {
        return bottomCenterImage;
    }

    @Override
    public String text(Context context) {
        return null;
    }
}
