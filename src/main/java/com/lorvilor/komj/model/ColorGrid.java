/*
 * A mutable 3 by 3 colour grid kept in a nine-int array, with -1 marking an empty cell. fill
 * changes this grid in place while combine builds a new one, and equals and hashCode compare the
 * array contents, so two grids with the same cells are equal.
 */
package com.lorvilor.komj.model;

import java.util.Arrays;

/**
 * A 3 by 3 grid of cells, numbered 0 to 8, each empty or filled with a colour.
 */
public class ColorGrid {
    private static final int EMPTY = -1;
    private int[] cellColors = new int[9];

    public ColorGrid() {
        Arrays.fill(cellColors, EMPTY);
    }

    public void fill(int color, long[] cells) {
        for (long cell : cells) {
            // A later fill overwrites earlier colours; a cell outside 0 to 8 throws
            // ArrayIndexOutOfBoundsException.
            cellColors[(int) cell] = color;
        }
    }

    /**
     * Lays other over this grid: each cell keeps this grid's colour, or takes other's where this
     * one is empty.
     */
    public ColorGrid combine(ColorGrid other) {
        ColorGrid result = new ColorGrid();
        for (int i = 0; i < cellColors.length; i++) {
            result.cellColors[i] = (cellColors[i] != EMPTY) ? cellColors[i] : other.cellColors[i];
        }
        return result;
    }

    /**
     * The colour of the cell, or -1 when it is empty.
     */
    public int getCellColor(int cell) {
        return cellColors[cell];
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ColorGrid) && Arrays.equals(cellColors, ((ColorGrid) obj).cellColors);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(cellColors);
    }
}
