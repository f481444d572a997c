/*
 * Collects rows of questions, turns them into columns and flattens the result into one play order.
 * generateShuffled only transposes and flattens. generateWithRotation may first swap two rows,
 * then transposes and reshuffles every column until no two neighbouring questions share a key and
 * no column starts with the key that ended the previous one. Both methods read and replace the
 * shared rows field, so afterwards it holds columns.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.util.RandomRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TileShuffler {

    /**
     * Holds the rows as added; after transposeRows it holds the columns instead.
     */
    private List<List<Question>> rows = new ArrayList<>();

    /**
     * Shuffles a row until no two neighbouring entries share a key and its
     * first entry differs from the last entry of the previous row. Rows of
     * two entries are left as they are.
     */
    private void shuffleUntilValid(List<Question> row, List<Question> prevRow) {
        if (row.size() == 2) {
            return;
        }
        // Shuffles in place, so the list stored in rows changes; the loop ends only once an order
        // passes isInvalidOrder.
        do {
            Collections.shuffle(row);
        } while (isInvalidOrder(row, prevRow));
    }

    private boolean sameValue(Question a, Question b) {
        return a.getKey().equals(b.getKey());
    }

    private boolean hasAdjacentMatch(List<Question> row) {

        // Starting at col 1 compares each entry with the one before it; lists of size 0 or 1 have
        // no pairs and return false.
        for (int col = 1; col < row.size(); col++) {
            if (sameValue(row.get(col - 1), row.get(col))) {
                return true;
            }
        }
        return false;

    }

    private boolean isInvalidOrder(List<Question> row, List<Question> prevRow) {
        // The boundary check runs first, so a clash with the previous list rejects the shuffle
        // without scanning the whole list.
        if (edgesMatch(prevRow, row)) {
            return true;
        }
        if (hasAdjacentMatch(row)) {
            return true;
        }
        return false;
    }

    private void rotateRows() {
        // Moves the first row to the end; with two rows this swaps them.
        List<Question> row = rows.remove(0);
        rows.add(row);
    }

    private boolean edgesMatch(List<Question> pre, List<Question> post) {
        // A null pre, as passed for the first list, means there is no boundary to check; non-null
        // lists must be non-empty for the get calls.
        if (pre != null && post != null) {
            Question a = pre.get(pre.size() - 1);
            Question b = post.get(0);
            return a.getKey().equals(b.getKey());
        }
        return false;
    }

    private void checkAllBoundaries() {
        List<Question> previousRow = null;

        // previousRow is the list just shuffled, so each boundary is checked against that list's
        // final order.
        for (List<Question> row : rows) {
            shuffleUntilValid(row, previousRow);
            previousRow = row;
        }
    }

    private void transposeRows() {
        int rowsCount = rows.size();
        // Fewer than two rows are kept as they are, so a single row is never split into one-entry
        // columns.
        if (rowsCount < 2) {
            return;
        }
        // The column count comes from the first row, so every row needs at least that many
        // entries, and extra entries in longer rows are not copied; e.g. [A,B,C] and [D,E,F]
        // become [A,D], [B,E] and [C,F].
        int colCount = rows.get(0).size();
        List<List<Question>> columns = new ArrayList<>();
        for (int col = 0; col < colCount; col++) {
            List<Question> column = new ArrayList<>();
            columns.add(column);
            for (int row = 0; row < rowsCount; row++) {
                column.add(rows.get(row).get(col));
            }
        }
        rows = columns;
    }

    private List<Question> flattenRows() {
        List<Question> result = new ArrayList<>();
        for (List<Question> a : rows) {
            result.addAll(a);
        }
        return result;
    }

    public List<Question> generateShuffled() {
        transposeRows();
        return flattenRows();
    }

    public void addRow(List<Question> row) {
        // The ArrayList copy means the in-place shuffles later on leave the caller's list
        // untouched.
        ArrayList<Question> copy = new ArrayList<Question>(row);
        rows.add(copy);
    }

    public List<Question> generateWithRotation() {
        // Rotation happens only with exactly two rows, on a coin flip, and before transposing;
        // e.g. [A,B] and [C,D] then become the columns [C,A] and [D,B].
        if ((rows.size() == 2) && RandomRange.coinFlip()) {
            rotateRows();
        }
        transposeRows();
        // After the transpose, the lists checked are the columns, and columns of size two are left
        // unshuffled.
        checkAllBoundaries();
        return flattenRows();
    }
}
