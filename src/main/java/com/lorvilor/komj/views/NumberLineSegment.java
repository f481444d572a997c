/*
 * An immutable description of one number-line segment, set once by a constructor and read back
 * through getters. The four-argument constructor delegates to the five-argument one with a null
 * label.
 */
package com.lorvilor.komj.views;

/**
 * A segment of a number line from tick start to tick end, with optional arrow heads and an
 * optional label (null for none). The end arrow is drawn at the right-hand tick, the start arrow
 * at the left-hand one.
 */
public class NumberLineSegment
{
    /**
     * These are tick indices; nothing here requires start to be less than end.
     */
    private int start;
    private int end;
    private boolean endArrow;
    private boolean startArrow;
    private String label;

    /**
     * The argument order is end arrow before start arrow, in both constructors.
     */
    public NumberLineSegment(int start, int end, boolean endArrow, boolean startArrow)
    {
        this(start, end, endArrow, startArrow, null);
    }

    public NumberLineSegment(int start, int end, boolean endArrow, boolean startArrow, String label)
    {
        this.start = start;
        this.end = end;
        this.endArrow = endArrow;
        this.startArrow = startArrow;
        this.label = label;
    }

    public int getStart()
    {
        return start;
    }

    public int getEnd()
    {
        return end;
    }

    public boolean hasEndArrow()
    {
        return endArrow;
    }

    public boolean hasStartArrow()
    {
        return startArrow;
    }

    public String getLabel()
    {
        return label;
    }
}
