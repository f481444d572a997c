/*
 * Builds a chalkboard from grid tiles cellSize pixels square, 5 cells wide by 4 tall, plus a white
 * horizontal divider and seven text labels placed at fixed cell-corner positions. The constructor
 * derives the stroke width from cellSize and then calls buildBoard. The tiles are added first, so
 * the divider and labels added after them are drawn on top. A label that reads "?" is red; all
 * others are white.
 */
package com.lorvilor.komj.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.view.ImageLoader;

@SuppressLint("ViewConstructor")
public class ChalkBoardView extends RelativeLayout {

    private int cellSize;
    private int strokeWidth;
    private Paint strokePaint;
    private String topImage;
    private String rightImage;
    private String bottomImage;
    private String leftImage;
    private String centerImage;
    private String rightCenterImage;
    private String bottomCenterImage;

    public ChalkBoardView(Context context, int cellSize,
                          String t, String r, String b, String l, String c, String rc, String bc)
    {
        super(context);
        // The stroke width is 6% of the cell. For example, a cellSize of 100 gives 6, and the
        // divider is drawn twice that thick.
        this.strokeWidth = (int) (cellSize * 0.06 );
        this.strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        this.cellSize = cellSize;
        this.topImage = t;
        this.rightImage = r;
        this.bottomImage = b;
        this.leftImage = l;
        this.centerImage = c;
        this.rightCenterImage = rc;
        this.bottomCenterImage = bc;

        buildBoard();
    }

    private void buildBoard()
    {
        int i, j;
        int left = 0 ;
        int right = 0;
        // The outer loop moves the left margin one cell per column, 5 columns in all. The inner
        // loop moves the vertical offset, held in the variable named right, one cell per row for 4
        // rows, and resets it for each column.
        for(i=0; i < 5; ++i)
        {
            for(j = 0; j < 4; ++j)
            {
                ImageView v = createGridTile();
                addImageAt(v, left, right);
                right += cellSize;
            }
            left += cellSize;
            right = 0;
        }

        addDividerLine(  );
        addLabelAt(topImage, 1, 2);
        addLabelAt(rightImage, 2, 2);
        addLabelAt(bottomImage, 3, 2);
        addLabelAt(leftImage, 1, 3);
        addLabelAt(centerImage, 2, 3);
        addLabelAt(rightCenterImage, 3, 3);
        addLabelAt(bottomCenterImage, 2, 1);

    }

    private void addImageAt( ImageView v, int left, int top)
    {
        RelativeLayout.LayoutParams l = new LayoutParams(cellSize, cellSize);
        l.leftMargin = left;
        l.addRule(ALIGN_PARENT_LEFT);
        l.topMargin = top;
        l.addRule(ALIGN_PARENT_TOP);
        addView(v, l);
    }

    private void addLabelAt(String text, int topCell, int leftCell)
    {
        TextView v = new TextView(getContext());
        // The text size is set in raw pixels to 75% of the cell, so it scales with cellSize
        // regardless of screen density.
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize * 0.75f);
        Typeface tf = FontManager.getInstance().getTypeface(getContext());
        v.setTypeface(tf);
        // text must not be null, because equals is called on it.
        int fontColor = text.equals("?") ? Color.RED : Color.WHITE;
        v.setTextColor(fontColor);
        v.setGravity(Gravity.CENTER);
        v.setText(text);
        RelativeLayout.LayoutParams l = new LayoutParams(cellSize, cellSize);
        // The label box is one cell square and shifted back by half a cell, so it is centered on
        // the grid corner at (leftCell, topCell). For example, with cellSize 100, leftCell 2 and
        // topCell 3, the margins are 150 and 250 and the center is (200, 300).
        int left = (int) (cellSize * leftCell - cellSize * 0.5);
        int top = (int) (cellSize * topCell - cellSize * 0.5);
        l.leftMargin = left;
        l.addRule(ALIGN_PARENT_LEFT);
        l.topMargin = top;
        l.addRule(ALIGN_PARENT_TOP);
        addView(v, l);
    }

    private ImageView createGridTile()
    {
        ImageView v = ImageLoader.load(getContext(), R.drawable.chalk_grid_2x);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        return v;
    }

    private void addDividerLine()
    {
        int left = (int) (cellSize * 0.5f);
        View view = new View(getContext());
        view.setBackgroundColor(Color.WHITE);
        // For example, with cellSize 100 the line starts at x 50 and is 450 - 50 = 400 wide. Its
        // top is 250 - 6 = 244 and it is 12 tall, so it is centered on y 250, midway between the
        // third and fourth rows.
        RelativeLayout.LayoutParams l = new LayoutParams((int) (cellSize * 4.5f) - (int) (cellSize * 0.5f), strokeWidth * 2);
        l.leftMargin = left;
        l.addRule(ALIGN_PARENT_LEFT);
        l.topMargin = (int) (cellSize * 2.5f) - strokeWidth;
        l.addRule(ALIGN_PARENT_TOP);
        addView(view, l);
    }

}
