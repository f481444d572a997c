/*
 * Assembles a square BookView from stacked layers. A colour image and the book image fill the
 * square, with title text, score text, a star row and a crown over them. Every size and offset is
 * a fraction of size, so a larger size scales the whole book. Each child gets an id that BookView
 * looks up later to change its text, tint and crown, so build must run before any BookView setter.
 */
package com.lorvilor.komj.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.TextShadow;

public class BookLayoutBuilder {

    private Context context;
    /**
     * Side length of the square in pixels; text sizes are set in px from it too.
     */
    private int size;

    public BookLayoutBuilder(Context context, int size, Environment palette) {
        this.context = context;
        this.size = size;
    }

    /**
     * The title box is 0.61×0.22 of size, offset 0.22 from the top-left. With size 200 that is
     * 122×44 px at (44, 44).
     */
    private void addTitle(RelativeLayout parentContainer) {
        TextView titleText = createText();
        // The 0.35×size text size set here is replaced when BookView.setTitle resizes the title.
        sizeTitle(titleText);
        styleTitle(titleText);

        // BookView.setTitle finds the title by this id.
        titleText.setId(R.id.book_title_text_identifier);

        int width = (int) (0.61 * size);
        int height = (int) (0.22 * size);
        int leftMargin = (int) (0.22 * size);
        int topMargin = (int) (0.22 * size);

        placeView(parentContainer, titleText, width, height, leftMargin, topMargin);
    }

    /**
     * Builds the star row, a star icon then text such as ": 3/27", inside a horizontal
     * LinearLayout. The row is centred horizontally at 0.7×size from the top.
     */
    private void addStars(RelativeLayout parentContainer, int stars) {
        // With size 200 the icon is 20 px square, and the row sits 140 px from the top.
        int starSize = (int) (0.1 * size);

        ImageView star = ImageLoader.load(context, R.drawable.star_yellow_shadow_2x);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(starSize, starSize);

        rlp.leftMargin = (int) (0.4 * size);
        rlp.topMargin = (int) (0.65 * size);

        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        TextView starsText = createText();

        sizeStars(starsText);
        styleStars(starsText);

        starsText.setId(R.id.book_stars_identfier);
        // Same format BookView.setResult writes later, so the row looks alike before and after a
        // result is set.
        starsText.setText(": " + stars + "/27");

        RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        tvp.leftMargin = (int) (0.5 * size);
        tvp.topMargin = (int) (0.65 * size);

        tvp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tvp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        LinearLayout scoreLayout = new LinearLayout(context);
        scoreLayout.setOrientation(LinearLayout.HORIZONTAL);
      
        scoreLayout.addView(star, starSize, starSize);

        // The text takes the icon's height so both line up in one row.
        scoreLayout.addView(starsText, RelativeLayout.LayoutParams.WRAP_CONTENT, starSize);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, starSize);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        int topMargin = (int) (0.7 * size);
        params.topMargin = topMargin;
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        parentContainer.addView(scoreLayout, params);

    }

    /**
     * Pins a fixed-size view by margins from the parent's top-left corner.
     */
    private void placeView(RelativeLayout parentContainer, TextView textView, int width, int height, int leftMargin, int topMargin) {
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, height);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp.topMargin = topMargin;
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.leftMargin = leftMargin;
        parentContainer.addView(textView, rlp);
    }

    /**
     * 0.065×size px, for example 13 px at size 200; shared by the score and star texts.
     */
    private void sizeStars(TextView textView) {
        float textSize = 0.065f * size;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Every text gets the shared FontManager typeface and centred gravity.
     */
    private TextView createText() {
        TextView textView = new TextView(context);

        Typeface tf = FontManager.getInstance().getTypeface(context);
        textView.setTypeface(tf);

        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * The score box is 0.7×0.12 of size at (0.18, 0.55). It stays empty until BookView.setResult
     * fills it.
     */
    private void addScore(RelativeLayout parentContainer) {

        TextView scoreText = createText();

        sizeStars(scoreText);
        styleStars(scoreText);

        scoreText.setId(R.id.book_score_text_identifier);

        int width = (int) (0.7 * size);
        int height = (int) (0.12 * size);
        int leftMargin = (int) (0.18 * size);
        int topMargin = (int) (0.55 * size);

        placeView(parentContainer, scoreText, width, height, leftMargin, topMargin);
    }

    private void sizeTitle(TextView textView) {
        float textSize = 0.35f * size;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * BookView.setColor tints this layer through its id.
     */
    private ImageView createColorView() {
        ImageView imageView = ImageLoader.load(context, R.drawable.book_color_2x);
        imageView.setId(R.id.book_color_identifier);
        return imageView;
    }

    /**
     * The crown is 0.22×size wide, with height kept at 66/118 of the width. At size 200: width 44,
     * height 44×66/118 = 24 after integer division. FIT_XY stretches the image to exactly that
     * box.
     */
    private void addCrown(RelativeLayout parentContainer) {
        ImageView iv = ImageLoader.load(context, R.drawable.crown_gold_2x);

        // BookView.setCrownState hides it or swaps its image through this id.
        iv.setId(R.id.crown_identifier);

        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        int width = (int) (0.22 * size);
        int height = width * 66 / 118;

        int topMargin = (int) (0.06 * size);
        int leftMargin = (int) (0.42 * size);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        parentContainer.addView(iv, layoutParams);
    }

    /**
     * Text colour comes from ColorPalette, plus a small shadow.
     */
    private void styleStars(TextView scoreText) {
        scoreText.setTextColor(ColorPalette.getTextColor());
        TextShadow.setSmallShadow(context, scoreText);
    }

    private ImageView createBookImage() {
        ImageView imageView = ImageLoader.load(context, R.drawable.book_2x);
        imageView.setId(R.id.book_image_identifier);
        return imageView;
    }

    /**
     * Black title with a white shadow, unlike the coloured score and star texts.
     */
    private void styleTitle(TextView titleText) {
        titleText.setTextColor(Color.BLACK);
        TextShadow.setWhiteShadow(context, titleText);
    }

    /**
     * The order of addView calls sets the drawing order. The colour layer is drawn first, the book
     * image over it, then title, score, stars, and the crown on top.
     */
    public BookView build() {
        BookView book = new BookView(context, this.size);

        RelativeLayout content = new RelativeLayout(context);

        ImageView colorView = createColorView();
        content.addView(colorView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ImageView bookImage = createBookImage();
        content.addView(bookImage, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        addTitle(content);
        addScore(content);
        // Starts at 3 stars until setResult replaces it.
        addStars(content, 3);
        addCrown(content);

        // The content keeps its size×size square and is centred inside the BookView.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        book.addView(content, layoutParams);

        return book;
    }

}
