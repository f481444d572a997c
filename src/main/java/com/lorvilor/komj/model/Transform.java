/*
 * Lists the five transform kinds a Picture holds.
 */
package com.lorvilor.komj.model;

public enum Transform {
    FLIP_HORIZONTAL,
    FLIP_VERTICAL,
    SCALE_UP,
    IDENTITY,
    AMOUNT
}
