/*
 * Holds one chapter result as three ints set in the constructor; with no setters the values stay
 * fixed, and getLevel returns the chapter number.
 */
package com.lorvilor.komj.levels;

/**
 * A player's best in one chapter: the chapter number, points and stars.
 */
public class ChapterProgress {

	private int level;
	private int points;
	private int stars;

	public ChapterProgress(int level, int points, int stars) {
		this.level = level;
		this.points = points;
		this.stars = stars;
	}

	public int getLevel() {
		return level;
	}

	public int getPoints() {
		return points;
	}

	public int getStars() {
		return stars;
	}
}
