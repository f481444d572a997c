package com.lorvilor.komj.graphics;

import android.content.Context;

import com.lorvilor.komj.R;
import com.lorvilor.komj.db.BookScores;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.Book;

public enum Outcome {
    
    REPEAT(R.string._REPEAT),
    NEXT_BOOK(R.string._NEXT_BOOK),
    TRY_AGAIN(R.string._TRY_AGAIN),
    NEXT(R.string._NEXT);

    private int textResId;

    Outcome(int res) {
        textResId = res;
    }

    /**
     * A completed level gives REPEAT when the score is repeatable, otherwise TRY_AGAIN after a
     * failed last question, otherwise NEXT_BOOK. An incomplete level gives TRY_AGAIN only when the
     * last question failed and the next item is still locked. Everything else gives NEXT.
     */
    public static Outcome chooseOutcome(Context context, Player player, Book score, ChapterEntry level, boolean failOnLastQuestion) {
        if (level.isCompleted() && score.isRepeatableIn(context)) {
            return Outcome.REPEAT;
        }

        else if (level.isCompleted()) {
            
            if (failOnLastQuestion) {
                return Outcome.TRY_AGAIN;
            }
            
            return Outcome.NEXT_BOOK;
        }
        
        // level is not completed
        
        else {
            
            if (failOnLastQuestion) {
                
                BookScores book = new BookScores(context, (int) player.getId(), score.getId());

                if (!book.isUnlocked(level.getLevelNumber() + 1)) {
                    return Outcome.TRY_AGAIN;                                    
                }
            }
        }

        return Outcome.NEXT;
    }


    public int getTextResId() {
        return textResId;
    }
}
