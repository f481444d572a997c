/*
 * Holds the data a number line is drawn from: the tick count, the segments spanning ticks, and the
 * labels under ticks. The arrays are stored and returned as given, so later changes by a caller
 * show through. Segment ends and label indices are tick indices.
 */
package com.lorvilor.komj.views;

import android.content.Context;

import com.lorvilor.komj.model.Captioned;

/**
 * A number line has no caption text.
 */
public class NumberLineModel implements Captioned
{
    private int tickCount;
    private NumberLineSegment segments[];
    private NumberLineLabel labels[];

    public NumberLineModel(int tickCount, NumberLineSegment[] segments, NumberLineLabel[] labels)
    {
        this.tickCount = tickCount;
        this.segments = segments;
        this.labels = labels;
    }

    public int getTickCount()
    {
        return tickCount;
    }

    @Override
    public String text(Context context)
    {
        return null;
    }

    public NumberLineSegment[] getSegments()
    {
        return segments;
    }

    public NumberLineLabel[] getLabels()
    {
        return labels;
    }
}
