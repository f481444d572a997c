/*
 * Stores a finished chapter. It always saves an Award with the points and runs the purger for that
 * book and level. It then creates or updates the player's ScoreRecord so that it keeps the best
 * stars and the best points seen so far.
 */
package com.lorvilor.komj.levels;

import android.content.Context;

import com.lorvilor.komj.db.Award;
import com.lorvilor.komj.db.DataPurger;
import com.lorvilor.komj.db.ScoreRecord;
import com.lorvilor.komj.db.ScoreTable;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.storage.DatabaseHelper;

public class ResultRecorder {
	
	private DatabaseHelper repository;
	private Context context;
	
	public ResultRecorder( DatabaseHelper repository, Context context) {
		this.repository = repository;	
		this.context = context;
	}	
	
	private void skipRecord(int playerId, int chapter, int points) {
	}

	private void saveRecord(int playerId, String playerName, int book, int level, int totalPoints) {
		Award award = Award.create();
		award.setPlayerId(playerId);
		award.setName(playerName);
		award.setBook(book);
		award.setChapterNumber(level);
		award.setPoints(totalPoints);
		award.save(context);
		
		DataPurger purger = new DataPurger(context);
		purger.pruneScores(book, level);
	}	

	public void recordResult(int playerId, String playerName, ChapterEntry chapterEntry, int totalPoints, int stars) {
	
		BookQuery books = new BookQuery(repository);
		Book book = books.getBook(chapterEntry.getBookId());

		ScoreTable scoreTable = new ScoreTable(context);
		// The existing record is read first. The table is closed before any write, and writes go
		// through record.save(context).
		ScoreRecord record = scoreTable.find(playerId, book.getId(), chapterEntry.getLevelNumber());
		scoreTable.close();
		
		// Record award
		saveRecord(playerId, playerName, book.getId(), chapterEntry.getLevelNumber(), totalPoints);
		
		if ( record == null ) {
			record = ScoreRecord.create();
			record.setBookId(book.getId());
			record.setChapterNumber(chapterEntry.getLevelNumber());
			record.setStars(stars);
			record.setPlayerId(playerId);
			record.setPoints(totalPoints);
			record.save(context);
			
			skipRecord(playerId, book.getId(), totalPoints);
						
		} else {
			// Stars and points are kept as separate maximums. Example: a stored 2 stars and 800
			// points, followed by 3 stars and 700 points, is saved as 3 stars and 800 points.
			if ( stars > record.getStars() ) {
				record.setStars(stars);
			}
		
			if ( totalPoints > record.getPoints() ) {				
				record.setPoints(totalPoints);
				
				skipRecord(playerId, book.getId(), totalPoints);
			}
			// The record is saved even when neither value changed.
			record.save(context);
		}	
	}
}
