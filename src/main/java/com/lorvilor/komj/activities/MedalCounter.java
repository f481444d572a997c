/*
 * Counts a player's medals from the current LevelManager and tells which medals were newly earned
 * by comparing it with an earlier LevelManager. totalMedals adds up the per-level counts for
 * levels 1 to 10.
 */
package com.lorvilor.komj.activities;

import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.medals.Medal;

public class MedalCounter {
    private LevelManager previousStats;
    private LevelManager currentStats;

    public MedalCounter(LevelManager previousStats, LevelManager currentStats) {
        this.previousStats = previousStats;
        this.currentStats = currentStats;
    }

    /**
     * Counts medals as tiers: bronze, then silver, then gold, stopping at the first medal that is
     * missing. A level with bronze and gold but no silver therefore counts 1, not 2.
     */
    private int medalForLevel(int level) {
        if (!currentStats.hasMedal(level, Medal.BRONZE)) {
            return 0;
        }
        if (!currentStats.hasMedal(level, Medal.SILVER)) {
            return 1;
        }
        if (!currentStats.hasMedal(level, Medal.GOLD)) {
            return 2;
        }
        return 3;
    }

    public int totalMedals() {
        int total = 0;
        for (int index = 1; index <= 10; index++) {
            total += medalForLevel(index);
        }
        return total;
    }

    public boolean isNewMedal(int level, Medal medal) {
        // Achieving a previously achieved medal doesn't award a new medal.
        boolean hadPreviously = previousStats.hasMedal(level, medal);
        boolean has = currentStats.hasMedal(level, medal);
        return !hadPreviously && has;
    }
}
