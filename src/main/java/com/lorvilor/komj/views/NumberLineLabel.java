/*
 * An immutable value holder for one number-line label: the tick index it sits under, its text and
 * its colour. All three are fixed in the constructor and exposed through getters.
 */
package com.lorvilor.komj.views;

/**
 * A text in a colour under one tick of a number line.
 */
public class NumberLineLabel
{
    private int index;
    private String text;
    private int color;

    public NumberLineLabel(int index, String text, int color)
    {
        this.index = index;
        this.text = text;
        this.color = color;
    }

    public int getIndex()
    {
        return index;
    }

    public String getText()
    {
        return text;
    }

    public int getColor()
    {
        return color;
    }
}
