/*
 * Holds one book's ChapterProgress entries keyed by level, plus running totals of points and stars
 * that addEntry updates.
 */
package com.lorvilor.komj.levels;

import java.util.HashMap;
import java.util.Map;

public class ScoreBoard {
	
	private int totalPoints;
	private Map<Integer,ChapterProgress> entries;

	private int totalStars;
	
	public ScoreBoard() {		
		entries = new HashMap<Integer,ChapterProgress>();
	}
	
	public int getTotalPoints() {
		return totalPoints;
	}

	public ChapterProgress getEntry(int level) {
		return entries.get(level);
	}

	/**
	 * The totals only grow. A second entry for the same level replaces the map entry, but both
	 * entries are added to the totals.
	 */
	public void addEntry(ChapterProgress entry) {
		this.totalPoints += entry.getPoints();
		this.totalStars += entry.getStars();
		this.entries.put(entry.getLevel(), entry);
	}

	public int getTotalStars() {
		return totalStars;
	}

	public int getEntryCount() {
		return this.entries.values().size();
	}
}
