/*
 * Compares a LevelManager from before with one from after. Each check is true only when a state
 * was false in previous and true in current, so a state reached earlier is not reported again.
 */
package com.lorvilor.komj.message;

import com.lorvilor.komj.levels.LevelManager;

public class ProgressPair {


    private LevelManager previous;
    private LevelManager current;

    public ProgressPair(LevelManager previous, LevelManager result) {

        this.previous = previous;
        this.current = result;
    }

    public boolean hasNewlyFilled() {
        return !previous.isFull() && current.isFull();
    }

    public boolean hasNewlyCompleted() {
        return !previous.isComplete() && current.isComplete();
    }

    public boolean hasNewlyFinishedFinal() {
        return !previous.hasFinishedFinal() && current.hasFinishedFinal();
    }
}
