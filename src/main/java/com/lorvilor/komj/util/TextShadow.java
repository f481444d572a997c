/*
 * Sets Android text shadows on a TextView in several fixed styles: black or white, falling
 * straight down or down and to the right. The radius and offset come either from 1dp through
 * DisplayUtils.dpToPx or from a share of the view's text size in pixels.
 */
package com.lorvilor.komj.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lorvilor.komj.graphics.Environment;

public class TextShadow {
    /**
     * Radius, horizontal offset and vertical offset all equal 1dp, so the shadow falls down and to
     * the right.
     */
    public static void setBlackShadow(Context context, TextView totalText) {
        float shadowRadius = DisplayUtils.dpToPx(context, 1);
        totalText.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, Color.BLACK);
    }

    private static void setWhiteShadowOffset(TextView textView, float shadowRadius, float shadowOffset) {
        textView.setShadowLayer(shadowRadius, 0, shadowOffset, Color.WHITE);
    }

    public static void setWhiteShadow(Context context, TextView textView) {
        float shadowSize = DisplayUtils.dpToPx(context, 1);
        setWhiteShadowOffset(textView, shadowSize, shadowSize);
    }

    public static void setSmallShadow(Context context, TextView totalText) {
        float shadowRadius = DisplayUtils.dpToPx(context, 1);
        totalText.setShadowLayer(shadowRadius, 0, shadowRadius, Color.BLACK);
    }

    /**
     * White shadow with a radius of 17% of the text size and a fixed 2 px drop: 30 px text gives a
     * radius of 5.1.
     */
    public static void setDefaultShadow(TextView textView) {
        float shadowSize = getShadowRadius(textView);
        setShadowRadius(textView, shadowSize);
    }

    private static void setShadowRadius(TextView textView, float shadowRadius) {
        float shadowOffset = 2;
        setWhiteShadowOffset(textView, shadowRadius, shadowOffset);
    }

    private static void setShadowOffset(TextView textView, float shadowRadius, float shadowOffset) {
        textView.setShadowLayer(shadowRadius, 0, shadowOffset, Color.BLACK);
    }

    /**
     * Black shadow with a radius of 0.255 times the text size and a drop of 0.17 times it: 30 px
     * text gives a radius of 7.65 and a drop of 5.1.
     */
    public static void setScaledShadow(TextView textView, Environment color) {
        float shadowSize = getShadowRadius(textView);
        float widthRadius = shadowSize * 1.5f;
        float heightRadius = widthRadius / 1.5f;
        setShadowOffset(textView, widthRadius, heightRadius);
    }

    private static float getShadowRadius(TextView textView) {
        return textView.getTextSize() * 0.17f;
    }
}
