/*
 * Loads one player's saved chapter scores, groups them per book into ScoreBoard objects, and
 * derives the player's level, stars, medals and progress from them. The constructor fills
 * levelEntries and then caches totalStars and totalPoints once. Later queries read those cached
 * values, so records saved afterwards are only seen by a new instance. The level thresholds, level
 * counts and grid sizes all switch on the free-version flag.
 */
package com.lorvilor.komj.levels;

import android.content.Context;

import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.db.ScoreRecord;
import com.lorvilor.komj.db.ScoreTable;
import com.lorvilor.komj.medals.Medal;
import com.lorvilor.komj.util.FreeVersion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelManager {
	
	private Context context;
	
	// Chapter id to score board
	private Map<Integer,ScoreBoard> levelEntries;
	
	private int playerId;
	
	private int totalStars;
	private int totalPoints;
	public LevelManager(Context context, Player playerSettings) {
		this.context = context;	
		this.playerId = playerSettings.getId();
		// loadEntries must run first, because computeTotals sums over levelEntries.
		loadEntries();		
		computeTotals();
	}
	
	/**
	 * Worked example for the non-free curve at level 2: -285000 + 490000 + 160000 = 365000. That
	 * rounds to 370000. Level 1 gives 0 on both curves, so any score reaches level 1.
	 */
	public static int computeThreshold(Context context, int levelNumber) {
		
		// Quadratic curve for the points needed to reach a level, rounded to the nearest scale
		int scale = 10000;

		int score = 0;
		
		if ( FreeVersion.isFreeVersion(context) ) {
			score = (int) (-292000 + 258000 * levelNumber + 34200*levelNumber * levelNumber);
		} else {			
			score = (int) (-285000 + 245000 * levelNumber + 40000*levelNumber * levelNumber);
		}
		
		// Math.round on a float rounds halves up, so 36.5 scales become 37, giving 370000.
		return Math.round((float)score / scale) * scale;
	}
	
	/**
	 * The checkpoint is level 5 in the free version and level 10 otherwise.
	 */
	private boolean isCheckpoint(int level) {
		if ( isTablet() ) {
			return level == 5;
		}
		return level == 10;
	}
	
	private void loadEntries() {
		this.levelEntries = new HashMap<Integer,ScoreBoard>();
		ScoreTable scoreTable = new ScoreTable(context);
		// The table is closed straight after findAll, so the list is fully read before the loop
		// uses it.
		List<ScoreRecord> scoreRecords = scoreTable.findAll(this.playerId);
		scoreTable.close();
		
    	// Records that share a book id share one ScoreBoard, which is created on that book's first
    	// record.
    	for(ScoreRecord eachRecord: scoreRecords) {
    		ScoreBoard scoreBoard = this.levelEntries.get(eachRecord.getBookId());
    		if ( scoreBoard == null ) {
    			scoreBoard = new ScoreBoard();
    			this.levelEntries.put(eachRecord.getBookId(), scoreBoard);
    		}
    		
    		scoreBoard.addEntry(new ChapterProgress(eachRecord.getChapterNumber(), eachRecord.getPoints(), eachRecord.getStars()));			
    	}
	}
	
	private void computeTotals() {
		this.totalStars = 0;
		this.totalPoints = 0;
		
		for(int eachChapterId: this.levelEntries.keySet()) {
			ScoreBoard entry = this.levelEntries.get(eachChapterId);
			this.totalStars += entry.getTotalStars();
			this.totalPoints += entry.getTotalPoints();
		}
	}
	
	private int getMaxLevel() {		 
		return isTablet()	? 3 : 10;
	}
	
	private int getMaxStars() {
		// Each level is worth 27 stars: 81 in the free version, 270 otherwise.
		return getMaxLevel() * 27;
	}
	
	private boolean isTablet() {
		// Returns the free-version flag, so every tablet branch in this class follows the free
		// build.
		return FreeVersion.isFreeVersion(this.context);
	}
	
	public int getCurrentLevel() {
		return getLevelForScore(this.totalPoints);
	}
	
	/**
	 * Returns the first level whose next threshold is above the score, capped at 10. Non-free
	 * example with a score of 400000: the level 2 threshold is 370000, which is not above it. The
	 * level 3 threshold is 810000, which is, so the result is 2.
	 */
	public int getLevelForScore(long score) {
		for(int i = 1; i < 10; i++) {
			if ( computeThreshold(context, i + 1) > score ){
				return i;
			}
		}
		return 10;
	}
	
	public ScoreBoard getEntry(int id) {
		return this.levelEntries.get(id);
	}
	
	public boolean hasStarsAtLeast(int chapterId, int stars) {
		ScoreBoard entry = getEntry(chapterId);
		if ( entry == null ) {
			return false;
		}
		return entry.getTotalStars() >= stars;
	}
	
	public boolean hasMedal(int chapterId, Medal badge) {
		return hasStarsAtLeast(chapterId, badge.getThreshold());
	}

	public boolean isFinalLevel() {
		return this.getCurrentLevel() == 10;
	}	

	public boolean hasBronze(int level) {
		return hasStarsAtLeast(level, 10);
	}

	public int getNextThreshold() {
		// At level 10 there is no next threshold, and -1 is returned instead.
		if ( getCurrentLevel() == 10 ) {
			return -1;
		}
		return computeThreshold(context, getCurrentLevel() + 1);
	}

	public boolean hasSilver(int level) {
		return hasStarsAtLeast(level, 20);
	}

	public int getPreviousThreshold() {
		int level = getCurrentLevel();
		// Level 1 starts from 0. Any other level starts from the threshold that had to be crossed
		// to reach it.
		if ( level == 1 ) {
			return 0;
		}
		return computeThreshold(context, level);
	}

	public boolean hasGold(int level) {
		return hasStarsAtLeast(level, 27);
	}

	public int getPointsToNext() {
		// At level 10 getNextThreshold is -1, so the result is negative there.
		return getNextThreshold() - getTotalPoints();
	}

	public int getTotalStars() {
		return this.totalStars;
	}

	public int getTotalPoints() {
		return this.totalPoints;
	}

	public boolean isFull() {
		return getRemainingSlots() == 0;
	}

	public int countFilled() {
		int count = 0;
		// Counts the recorded levels in the boards keyed 0 to 11.
		for(int chapter = 0; chapter < 12; chapter += 1) {
			ScoreBoard entry = getEntry(chapter);
			if ( entry != null ) {
				count += entry.getEntryCount();
			}
		}
		return count;
	}

	public int getRemainingSlots() {
		// There are 9 slots per level: 90 in total, or 27 in the free version.
		return (9 * getMaxLevel()) - countFilled();
	}

	public boolean isComplete() {
		return getRemainingStars() == 0;
	}

	public int getTotalStarsEarned() {
		int totalStars = 0;
		// Only boards 1 through getMaxLevel() are counted, unlike totalStars, which covers every
		// board.
		for(int level = 1; level <= getMaxLevel(); level++) {
			ScoreBoard levelEntry = getEntry(level);
			if ( levelEntry == null ) {
				continue;
			}
			
			totalStars += levelEntry.getTotalStars();
		}
		return totalStars;
	}

	public int getRemainingStars() {
		return getMaxStars() - getTotalStarsEarned();
	}

	public boolean hasFinishedFinal() {
		// The last book is 3 in the free version and 10 otherwise. It counts as finished once
		// level 9 has a recorded entry.
		ScoreBoard levelEntry = getEntry(isTablet() ? 3 : 10);
		if ( levelEntry == null ) {
			return false;
		}
		
		return levelEntry.getEntry(9) != null;
	}

	public int getStarCount() {
		int stars = 0;
		// Each of books 1 to 10 adds its best medal tier: gold at 27 stars gives 3, silver at 20
		// gives 2, bronze at 10 gives 1. The most this can return is 30.
		for(int i = 1; i <= 10; i += 1) {
			if ( hasGold(i) ) {
				stars += 3;
			} else if ( hasSilver(i) ){
				stars += 2;
			} else if ( hasBronze(i) ) {
				stars += 1;
			} 
		}
		return stars;
	}

	public int getGridSize() {
		return isTablet() ? 9 : 30;
	}

	public float getLevelProgress() {
		// Level 10 returns here, as a checkpoint does, so the -1 next threshold never reaches the
		// division below.
		if ( isCheckpoint(getCurrentLevel()) || isFinalLevel() ) {
			return 1f;
		}		
		int total = getTotalPoints();
		int previous = getPreviousThreshold();		
		
		// Non-free example with 400000 points at level 2: (400000 - 370000) / (810000 - 370000) is
		// about 0.068.
		return ((float)total - (float)previous) / ((float)getNextThreshold() - (float)previous);
	}

	public int getPageLevels() {
		return isTablet() ? 5 : 10;
	}
}
