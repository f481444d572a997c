package com.lorvilor.komj.views;

import android.content.Context;

import com.lorvilor.komj.model.Captioned;

/**
 * A number line has no caption text. The id holds the tick count.
 */
public class NumberLineModel implements Captioned
{
    private int id; // number of ticks on the line
    private GridCell segments[];
    private GridLabel labels[];

    public NumberLineModel(int id, GridCell[] segments, GridLabel[] labels)
    {
        this.id = id;
        this.segments = segments;
        this.labels = labels;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public String text(Context context)
    {
        // Always returns null, so callers must not expect text from this model.
        return null;
    }

    public GridCell[] getSegments()
    {
        return segments;
    }

    public GridLabel[] getLabels()
    {
        return labels;
    }
}
