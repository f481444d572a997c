/*
 * Runs once the score bar is full: it shows the unlock popup when the level went up, otherwise it
 * goes on to the medal check.
 */
package com.lorvilor.komj.activities;

class ResultContinueTask implements Runnable {
    final ResultProgressTicker ticker;

    ResultContinueTask(ResultProgressTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {
        if (ticker.activity.resultCalculator.hasLevelIncreased()) {
            ticker.activity.showUnlockPopup();
        } else {
            ticker.activity.showMedalIfEarned();
        }
    }
}
