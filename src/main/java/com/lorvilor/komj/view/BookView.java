/*
 * Shows one book tile whose children are created and given ids by BookLayoutBuilder.build. Each
 * setter finds its child by id, so it works only after build has filled the view. setResult writes
 * score and star texts and picks the crown, setColor tints the colour layer, and setTitle sizes
 * the title to fit.
 */
package com.lorvilor.komj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.text.TemplateFormatter;
import com.lorvilor.komj.text.NumberFormatter;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.views.TextMeasurer;

@SuppressLint("ViewConstructor")
public class BookView extends RelativeLayout {

    /**
     * Side length from the builder; setTitle derives its text size and width limit from it.
     */
    private int width;

    public BookView(Context context, int width) {
        super(context);
        this.width = width;
    }

    /**
     * NONE hides the crown with INVISIBLE, which keeps its space; any other tier shows that tier's
     * icon.
     */
    private void setCrownState(CrownTier crownTier) {
        ImageView crown = (ImageView) findViewById(R.id.crown_identifier);

        if (crownTier == CrownTier.NONE) {
            crown.setVisibility(View.INVISIBLE);
        }

        else {
            crown.setVisibility(View.VISIBLE);
            crown.setImageResource(crownTier.getIconRes());
        }
    }

    private TextView getScoreTextView() {
        return findViewById(R.id.book_score_text_identifier);
    }

    private TextView getStarsTextView() {
        return findViewById(R.id.book_stars_identfier);
    }

    /**
     * The score goes through NumberFormatter into the _SCORE_COLON_NUMBER template. The crown tier
     * comes from the star count, not the score.
     */
    public void setResult(int score, int stars) {
        getScoreTextView().setText(TemplateFormatter.format(getContext().getResources().getString(R.string._SCORE_COLON_NUMBER),
                NumberFormatter.format(score)));

        getStarsTextView().setText(": " + stars + "/27");

        setCrownState(CrownTier.forScore(stars));
    }

    public void setColor(int color) {
        ImageTint.applyTintSrcAtop((ImageView) findViewById(R.id.book_color_identifier), color);
    }

    public void setTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.book_title_text_identifier);
        titleView.setText(title);

        TextMeasurer s = new TextMeasurer();

        // Starts at 0.08×width, 16 px at width 200. If the text is wider than 0.6×width (120 px),
        // the size from shrinkToFit is used instead. Either way it replaces the builder's initial
        // title size.
        float textSize = 0.08f * width;

        if (!s.fitsWidth(titleView.getText().toString(), titleView.getTypeface(), textSize, (int) (0.6 * width))) {
            textSize = s.shrinkToFit(titleView.getText().toString(), titleView.getTypeface(), textSize, (int) (0.6 * width));
        }

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
