/*
 * Header height is 11% of screen height, truncated, so 1920 gives 211.
 */
package com.lorvilor.komj.view;

public class Sizes {

    public static int scaleHeight(int screenWidth, int screenHeight) {
        return (int) (0.11 * screenHeight);
    }
}
