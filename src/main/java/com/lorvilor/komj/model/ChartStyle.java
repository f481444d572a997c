/*
 * Lists the three styles a Chart can carry.
 */
package com.lorvilor.komj.model;

public enum ChartStyle {
    PIE_CHART,
    SQUARES_COMPACT,
    SQUARE_COLUMN
}
