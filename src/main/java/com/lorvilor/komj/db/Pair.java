/*
 * A comparable pair of a score row's id and its points.
 */
package com.lorvilor.komj.db;

/**
 * A score row's id and points. The natural order puts the rows to keep first: most points first,
 * and the older row (lower id) first among equal points.
 */
public class Pair implements Comparable<Pair> {

    private int id;
    private int points;

    public Pair(int id, int points) {
        this.id = id;
        this.points = points;
    }

    public int getId() {
        return id;
    }

    @Override
    public int compareTo(Pair other) {
        if (points != other.points) {
            // For example, (id 7, 100 points) sorts before (id 2, 90 points), and (id 3, 100)
            // sorts before (id 7, 100).
            return points > other.points ? -1 : 1;
        }
        return id < other.id ? -1 : (id == other.id ? 0 : 1);
    }
}
