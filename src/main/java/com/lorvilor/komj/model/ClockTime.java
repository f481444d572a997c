/*
 * A 12-hour clock time fixed at construction; addMinutes returns a new time instead of changing
 * this one.
 */
package com.lorvilor.komj.model;

import android.content.Context;

/**
 * A clock time, hour 1 to 12 and minute 0 to 59. Shown as a clock face, or as text like "3:05".
 */
public class ClockTime implements Labelled, Captioned {
    private long hour;
    private long minute;

    public ClockTime(long hour, long minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public long getHour() {
        return hour;
    }

    public long getMinute() {
        return minute;
    }

    /**
     * Full hours are carried into the hour, which wraps from 12 to 1.
     */
    public ClockTime addMinutes(long minutes) {
        long total = minute + minutes;
        // The hour is shifted to 0 to 11 before the modulo: 12:30 plus 45 gives total 75, hour (11
        // + 1) % 12 + 1 = 1 and minute 15, so 1:15.
        long newHour = (hour - 1 + total / 60) % 12 + 1;
        return new ClockTime(newHour, total % 60);
    }

    @Override
    public String text(Context context) {
        return hour + ":" + (minute < 10 ? "0" : "") + minute;
    }
}
