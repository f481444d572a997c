package com.lorvilor.komj.levels;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.util.LevelDisplay;

public class LevelProgress {
	
	private Context context;
	private int level;
	private LevelManager levels;
	private boolean newRecord;
	private int bestScore;
	private int score;
	private int goal;
	private Player settings;
	private int limit;
	private int minimum;
	
	private int previousGoal;
	private int previousScore;
	private int previousLimit;
	private int previousMinimum;
	
	/**
	 * Copies both managers' values when constructed, so later changes to either manager do not
	 * show up here.
	 */
	public LevelProgress(Context context, Player playerSettings, Book score, ChapterEntry entry, int level, LevelManager previousLevels, LevelManager levels) {
		this.level = level;
		this.context = context;
		this.settings = playerSettings;
		this.levels = levels;
		
		ScoreBoard scoreBoard = previousLevels.getEntry(score.getId()); 
		ChapterProgress progress = scoreBoard == null ? null : scoreBoard.getEntry(entry.getLevelNumber());
		
		// A new record means the earlier manager has no progress for this chapter and level. In
		// that case bestScore stays 0.
		newRecord = progress == null; 
		bestScore = 0;
		
		// These fields hold the earlier manager's level, points, stars and points-to-next in that
		// order, matching the current values set below.
		previousScore = previousLevels.getCurrentLevel();
		previousGoal = previousLevels.getTotalPoints();
		previousLimit = previousLevels.getTotalStars();
		previousMinimum = previousLevels.getPointsToNext();
		
		if ( !newRecord ) { 
			bestScore = progress.getPoints();
		}
		
		this.score = levels.getCurrentLevel();
		this.goal = levels.getTotalPoints();
		this.limit = levels.getTotalStars();
		this.minimum = levels.getPointsToNext();
	}

	public boolean isNewRecord() {
		return newRecord;
	}
	
	public int getBestScore() { 
		return this.bestScore;
	}
	
	public int getGoal() {
		return this.goal;
	}
	
	public int getPreviousGoal() {
		return this.previousGoal;
	}

	public int getLimit() {
		return this.limit;
	}
	
	public int getPreviousLimit() {
		return this.previousLimit;
	}
	
	public boolean hasImproved() {
		if ( newRecord ) {
			return false;
		}
		
		return level > bestScore;
	}
	
	public boolean hasScoreIncreased() {
		return score > previousScore;
	}
	
	public LevelDisplay createResult() {
		return new LevelDisplay(levels, settings, context);
	}
}
