/*
 * One read-only leaderboard row; ScoreStore.readRanked builds each one and sets number to the
 * row's position in the query result, counted from 1.
 */
package com.lorvilor.komj.model;

/**
 * One leaderboard row: the rank, the player's name and the points.
 */
public class RankedScore {

    private int number;
    private String title;
    private int value;

    public RankedScore(int number, String title, int value) {
        this.number = number;
        this.title = title;
        this.value = value;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }
}
