/*
 * Creates a single-line text option. The text size starts at 1.7 times the given ratio and is
 * shrunk when needed to fit 90% of the available width. The chosen size is kept in a field and
 * reported through `getScale`. The text is measured with the same typeface that the view then
 * uses, so the fitted size matches what is drawn.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.model.Labelled;

public class TextViewFactory implements OptionViewFactory {
    private TextView textView;
    private Context context;
    private float textSize;

    private float maxTextSize;

    public TextViewFactory(Context context) {
        this.context = context;
    }


    /**
     * Uses the largest size when the text already fits. Otherwise it uses the smaller size that
     * the measurer returns for this text, typeface and width.
     */
    private void fitTextSize(String text, Typeface tf, int maxWidth) {
        TextMeasurer textFitter = new TextMeasurer();

        boolean fits = textFitter.fitsWidth(text, tf, maxTextSize, maxWidth);
        if (fits)
            textSize = maxTextSize;
        else {
            textSize = textFitter.shrinkToFit(text, tf, maxTextSize, maxWidth);
        }
    }

    /**
     * Returns the text size chosen by the most recent `createView`, in pixels, rather than the
     * ratio that was passed in.
     */
    @Override
    public float getScale() {
        return textSize;
    }

    @Override
    public View createView(Labelled labelledObject, int maxWidth, int maxHeight, float textSizeRatio) {
        maxTextSize = (float) (textSizeRatio * 1.7);

        String text = labelledObject.text(context);
        Typeface tf = FontManager.getInstance().getTypeface(context);

        fitTextSize(text, tf, (int)(maxWidth * 0.9));

        textView = new TextView(context);
        textView.setTypeface(tf);
        textView.setText(text);
        // The size is applied in raw pixels, matching the pixel width it was fitted against.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

}
