/*
 * Compares two LevelManager snapshots, one from before a chapter was played and one from after. It
 * reports whether this was a first play or a better score, and whether the level went up. Every
 * comparison uses values read once in the constructor. Only createResult uses the later manager
 * again.
 */
package com.lorvilor.komj.levels;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.util.LevelDisplay;

public class LevelProgress {
	
	private Context context;
	private int points;
	private LevelManager levels;
	private boolean newRecord;
	private int bestScore;
	private int currentLevel;
	private int totalPoints;
	private Player settings;
	private int totalStars;
	private int pointsToNext;
	
	private int previousTotalPoints;
	private int previousLevel;
	private int previousTotalStars;
	private int previousPointsToNext;
	
	public LevelProgress(Context context, Player playerSettings, Book book, ChapterEntry entry, int points, LevelManager previousLevels, LevelManager levels) {
		this.points = points;
		this.context = context;
		this.settings = playerSettings;
		this.levels = levels;
		
		// Looks up the earlier result for this book and this chapter's level in the before
		// snapshot. If either the board or the entry is missing, this counts as a first play.
		ScoreBoard scoreBoard = previousLevels.getEntry(book.getId()); 
		ChapterProgress progress = scoreBoard == null ? null : scoreBoard.getEntry(entry.getLevelNumber());
		
		newRecord = progress == null; 
		bestScore = 0;
		
		previousLevel = previousLevels.getCurrentLevel();
		previousTotalPoints = previousLevels.getTotalPoints();
		previousTotalStars = previousLevels.getTotalStars();
		previousPointsToNext = previousLevels.getPointsToNext();
		
		// On a first play bestScore stays 0.
		if ( !newRecord ) { 
			bestScore = progress.getPoints();
		}
		
		this.currentLevel = levels.getCurrentLevel();
		this.totalPoints = levels.getTotalPoints();
		this.totalStars = levels.getTotalStars();
		this.pointsToNext = levels.getPointsToNext();
	}

	public boolean isNewRecord() {
		return newRecord;
	}
	
	public int getBestScore() { 
		return this.bestScore;
	}
	
	public int getTotalPoints() {
		return this.totalPoints;
	}
	
	public int getPreviousTotalPoints() {
		return this.previousTotalPoints;
	}

	public int getTotalStars() {
		return this.totalStars;
	}
	
	public int getPreviousTotalStars() {
		return this.previousTotalStars;
	}
	
	/**
	 * Example: with bestScore 500 and points 650 this returns true. A first play always returns
	 * false.
	 */
	public boolean hasImproved() {
		if ( newRecord ) {
			return false;
		}
		
		return points > bestScore;
	}
	
	/**
	 * Example: going from level 2 to level 3 returns true.
	 */
	public boolean hasLevelIncreased() {
		return currentLevel > previousLevel;
	}
	
	public LevelDisplay createResult() {
		return new LevelDisplay(levels, settings, context);
	}
}
