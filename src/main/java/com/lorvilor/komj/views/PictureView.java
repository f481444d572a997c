/*
 * Draws a bordered box that contains either a bitmap resource, scaled to fit, or a large centred
 * "?" when the resource id is -1. The image scale factors are computed once in the constructor
 * from the bitmap's proportions and applied to the view's size on each draw. The border is inset
 * by half the stroke width so the whole line falls inside the view.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.util.DisplayUtils;

public class PictureView extends View {
    private Paint paint;
    private Bitmap bitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    private int strokeWidth;
    private Rect destRect;
    private Rect textBounds;
    private float widthScale;
    private float heightScale;
    private int halfStrokeWidth;

    public PictureView(Context context, int resId) {
        super(context);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        int lineWidthDip = context.getResources().getInteger(R.integer.geometry_shape_stroke_width_dp);
        strokeWidth = DisplayUtils.dpToPx(getContext(), lineWidthDip);
        halfStrokeWidth = strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth);

        paint.setTypeface(FontManager.getInstance().getTypeface(getContext()));

        // -1 means no image. In that case bitmap stays null, and `onDraw` draws the "?" text
        // instead.
        if (resId != -1) {
            bitmap = loadBitmap(resId);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();

            // The longer side of the bitmap gets 85% of the matching view dimension, and the other
            // factor is reduced by the bitmap's proportions. For example, a 200x100 bitmap gives
            // 0.85 for width and 0.425 for height. These are fractions of the view's width and
            // height, so the bitmap keeps its own proportions only when the view is square.
            if (bitmapWidth > bitmapHeight) {
                widthScale = 0.85f;
                heightScale = (widthScale * bitmapHeight) / bitmapWidth;
            } else {
                heightScale = 0.85f;
                widthScale = (heightScale * bitmapWidth) / bitmapHeight;
            }
        }

        destRect = new Rect();
        textBounds = new Rect();

    }

    private Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getContext().getResources(), resId);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(halfStrokeWidth, halfStrokeWidth, width-halfStrokeWidth, height-halfStrokeWidth, paint);

        if (bitmap != null) {
            int destWidth = (int)(width*widthScale);
            int destHeight = (int)(height*heightScale);

            // Splits the unused space evenly to centre the scaled bitmap; a 400 px wide view with
            // a 340 px image gets 30 px on each side.
            int paddingLeft = (width - destWidth)/2;
            int paddingTop = (height - destHeight)/2;

            destRect.set(paddingLeft, paddingTop, paddingLeft+destWidth, paddingTop+destHeight);
            canvas.drawBitmap(bitmap, null, destRect, paint);

        } else {
            paint.setStyle(Paint.Style.FILL);
            // The text size is 75% of the view height. The measured glyph bounds then centre the
            // "?" horizontally, and they place its baseline so the glyph's height sits midway
            // between the top and bottom.
            paint.setTextSize(height*0.75f);

            String text = "?";
            paint.getTextBounds(text, 0, 1, textBounds);

            int xOffset = (width - textBounds.width())/2;
            int yOffset = (height + textBounds.height())/2;
            canvas.drawText(text, xOffset, yOffset, paint);
        }


    }
}
