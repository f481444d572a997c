/*
 * Lays out a quiz screen: a question view at the top, and two to four option views over a
 * background image of buttons at the bottom, all sized from the container width. configure must
 * run first, since it picks the layout mode and fills the margins and sizes that optionParams,
 * addQuestionView, addOptions and the show methods read. addOptions gives each option an
 * OptionTouchListener that calls back into handleCorrect or handleWrong. These forward to the
 * OptionListener from setListener, so setListener must be called before any option is touched, and
 * the answered flag stops further verdicts once the question is settled.
 */
package com.lorvilor.komj.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.animation.AnimationHelper;
import com.lorvilor.komj.view.ImageLoader;

@SuppressLint("ViewConstructor")
public class OptionsLayout extends RelativeLayout {

    private RelativeLayout.LayoutParams[] optionsLayoutParams;


    /**
     * Pixel sizes filled by one of the layout methods from containerWidth; they stay zero until
     * configure runs.
     */
    private int bottomMargin;
    private int sideMargin;
    private int availableWidth;
    private int imageHeight;
    private int optionWidth;
    private int optionHeight;
    private int questionWidth;
    private int questionHeight;
    /**
     * With two options, true places them side by side and false stacks them.
     */
    private boolean compactLayout;
    /**
     * When true the question gets the full container width and no margins; read by
     * layoutFourOptions and addQuestionView.
     */
    private boolean questionOnSide;
    /**
     * Set by a correct answer or by the last allowed mistake; after that handleCorrect and
     * handleWrong return at once.
     */
    private boolean answered;
    /**
     * The option count given to configure; 4 and 3 get their own placements in optionParams, and
     * any other value is handled as two options.
     */
    private int layoutMode;

    private int containerWidth;
    private int containerHeight;

    private View[] optionViews;
    private OptionListener listener;
    /**
     * Counts down on each wrong answer; the question ends when it reaches exactly zero.
     */
    private int remainingMistakes;

    public OptionsLayout(Context context, int containerWidth, int containerHeight, int mistakesAllowed) {
        super(context);
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.remainingMistakes = mistakesAllowed;
        answered = false;
    }

    private void addImageResource(int resId) {
        addBottomImage(createImage(resId));
    }

    private void addBottomImage(ImageView imageView) {
        LayoutParams imageParams = new LayoutParams(availableWidth, imageHeight);
        imageParams.leftMargin = sideMargin;
        imageParams.bottomMargin = bottomMargin;

        imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(imageView, imageParams);
    }

    /**
     * Only the first correct answer reaches the listener, together with the touched option's
     * layout params.
     */
    void handleCorrect(View optionView, LayoutParams layoutParams) {
        if (answered) {
            return;
        }
        answered = true;
        listener.onCorrect(layoutParams);
    }

    /**
     * Adds a new error image over the wrong option using its layout params and animates it for 300
     * ms, so each wrong answer adds another view.
     */
    private void showError(LayoutParams layoutParams) {
        ImageView button = ImageLoader.load(getContext(), R.drawable.error_2x);
        addView(button, layoutParams);

        Animation animation = AnimationHelper.createFeedbackAnimation(300L);
        button.startAnimation(animation);
    }

    final void handleWrong(View optionView, LayoutParams layoutParams) {
        if (answered) {
            return;
        }

        // Once the allowed wrong answers are used up, no further touches count
        remainingMistakes -= 1;
        // With 2 allowed mistakes, the first wrong touch leaves 1 and the question stays open; the
        // second leaves 0 and sets answered, yet that error is still shown and reported below.
        if (remainingMistakes == 0) {
            answered = true;
        }


        showError(layoutParams);
        listener.onWrong(layoutParams);
    }

    private ImageView createImage(int imageResource) {
        ImageView imageView = ImageLoader.load(getContext(), imageResource);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    /**
     * Reads the Boolean stored under the is_correct tag of the option's identifier view; the tag
     * must be set, because unboxing a missing tag throws.
     */
    boolean isCorrect(View button) {
        return (Boolean) button.getTag(R.id.is_correct);
    }

    /**
     * Every option starts at the shared option size, anchored to the bottom of this layout;
     * optionParams then adds margins and horizontal placement.
     */
    private RelativeLayout.LayoutParams newBottomParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(optionWidth, optionHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    /**
     * Builds a new params object from layoutMode and the index each time it is called, so the
     * touch listener can call it again later and get the same placement.
     */
    RelativeLayout.LayoutParams optionParams(int optionLayoutIndex) {
        RelativeLayout.LayoutParams params = newBottomParams();
        // Four options form a 2x2 grid: indexes 0 and 1 on the upper row, 2 and 3 on the lower,
        // left then right.
        if (layoutMode == 4) {
            if (optionLayoutIndex == 0) {
                params.leftMargin = sideMargin;
                // Raises the upper row so its top meets the image top: with imageHeight 544,
                // optionHeight 261 and bottomMargin 30 this is 313, and 313 + 261 = 574 = 544 +
                // 30.
                params.bottomMargin = imageHeight - optionHeight + bottomMargin;
                params.addRule(ALIGN_PARENT_LEFT);
            } else if (optionLayoutIndex == 1) {
                params.rightMargin = sideMargin;
                params.bottomMargin = imageHeight - optionHeight + bottomMargin;
                params.addRule(ALIGN_PARENT_RIGHT);
            } else if (optionLayoutIndex == 2) {
                    params.leftMargin = sideMargin;
                    params.bottomMargin = bottomMargin;
                    params.addRule(ALIGN_PARENT_LEFT);
            } else {
                params.rightMargin = sideMargin;
                params.bottomMargin = bottomMargin;
                params.addRule(ALIGN_PARENT_RIGHT);
            }
            return params;
        }
        // Three options: index 0 goes left, 1 is centered, and any other index falls through to
        // the right-aligned placement at the end.
        if (layoutMode == 3) {
            if (optionLayoutIndex == 0) {
                params.leftMargin = sideMargin;
                params.bottomMargin = bottomMargin;
                params.addRule(ALIGN_PARENT_LEFT);
                return params;
            }
            if (optionLayoutIndex == 1) {
                params.addRule(CENTER_HORIZONTAL);
                params.bottomMargin = bottomMargin;
                return params;
            }
        } else {
            // Stacked two options are both centered, and index 0 is raised by one option height
            // plus a margin, e.g. 30*2 + 261 = 321, so it sits above index 1.
            if (!compactLayout) {
                params.bottomMargin = optionLayoutIndex == 0 ? bottomMargin *2 + optionHeight : bottomMargin;
                params.addRule(CENTER_HORIZONTAL);
                return params;
            }
            // Side by side: index 0 goes left and any other index falls through to the right.
            if (optionLayoutIndex == 0) {
                params.leftMargin = sideMargin;
                params.bottomMargin = bottomMargin;
                params.addRule(ALIGN_PARENT_LEFT);
                return params;
            }
        }
        // Shared right-aligned placement for the last option in the three-option and side-by-side
        // two-option modes.
        params.rightMargin = sideMargin;
        params.bottomMargin = bottomMargin;
        params.addRule(ALIGN_PARENT_RIGHT);
        return params;
    }

    /**
     * Keeps the views for clearTouchListeners and gives each one a listener holding its array
     * index, the same index optionParams later receives.
     */
    private void setTouchListeners(View[] optionViews) {
        this.optionViews = optionViews;

        int i = 0;
        for (View button : optionViews) {
            button.setOnTouchListener(new OptionTouchListener(this, i++));
        }
    }

    /**
     * For a 1000 px container: sideMargin 40, bottomMargin 30, availableWidth 920, imageHeight
     * 920*348/588 = 544 after integer division, and options 450 x 261.
     */
    public void layoutFourOptions() {
        sideMargin = (int) (containerWidth * 0.04);
        bottomMargin = (int) (containerWidth * 0.03);
        availableWidth = containerWidth - sideMargin * 2;
        imageHeight = availableWidth * 348 / 588;
        optionWidth = (int) (availableWidth * 0.49);
        optionHeight = (int) (imageHeight * 0.48);

        // The question gets what is left of containerHeight above the image and its bottom margin;
        // on the side, one fewer sideMargin is taken because the question has no top margin.
        if (questionOnSide) {
            questionWidth = containerWidth;
            questionHeight = containerHeight - imageHeight - bottomMargin - sideMargin;
        } else {
            questionWidth = availableWidth;
            questionHeight = containerHeight - imageHeight - bottomMargin - sideMargin * 2;
        }
    }

    /**
     * Uses a shorter image and a larger bottom margin, with each option as tall as the image; for
     * 1000 px: margins 40 and 160, availableWidth 920, imageHeight 262, options 450 x 262.
     */
    public void layoutTwoOptionsSide() {
        sideMargin = (int) (containerWidth * 0.04);
        bottomMargin = (int) (containerWidth * 0.16);
        availableWidth = containerWidth - sideMargin * 2;
        imageHeight = availableWidth * 168 / 588;
        optionWidth = (int) (availableWidth * 0.49);
        optionHeight = imageHeight;

        questionWidth = availableWidth;
        questionHeight = containerHeight - imageHeight - bottomMargin - sideMargin * 2;
    }

    /**
     * Same image as four options, but each option spans the full availableWidth, so the two stack
     * vertically.
     */
    public void layoutTwoOptionsStacked() {
        sideMargin = (int) (containerWidth * 0.04);
        bottomMargin = (int) (containerWidth * 0.03);
        availableWidth = containerWidth - sideMargin * 2;
        imageHeight = availableWidth * 348 / 588;
        optionWidth = availableWidth;
        optionHeight = (int) (imageHeight * 0.48);

        questionWidth = availableWidth;
        questionHeight = containerHeight - imageHeight - bottomMargin - sideMargin * 2;
    }

    /**
     * Same image as the side-by-side two options, with each of the three options 32% of
     * availableWidth, e.g. 294 px of 920.
     */
    public void layoutThreeOptions() {
        sideMargin = (int) (containerWidth * 0.04);
        bottomMargin = (int) (containerWidth * 0.16);
        availableWidth = containerWidth - sideMargin * 2;
        imageHeight = availableWidth * 168 / 588;

        int buttonWidth = (int) (availableWidth * 0.32);
        optionWidth = buttonWidth;

        optionHeight = imageHeight;
        questionWidth = availableWidth;
        questionHeight = containerHeight - imageHeight - bottomMargin - sideMargin * 2;
    }

    /**
     * Needs at least four views; each view's position in the array matches the index its touch
     * listener holds.
     */
    public void addFourOptions(View[] optionViews) {
        addView(optionViews[0], optionParams(0));
        addView(optionViews[1], optionParams(1));
        addView(optionViews[2], optionParams(2));
        addView(optionViews[3], optionParams(3));
    }

    public void addThreeOptions(View[] optionViews) {
        addView(optionViews[0], optionParams(0));
        addView(optionViews[1], optionParams(1));
        addView(optionViews[2], optionParams(2));
    }

    public void addTwoSideOptions(View[] optionViews) {
        addView(optionViews[0], optionParams(0));
        addView(optionViews[1], optionParams(1));
    }

    public void addTwoStackedOptions(View[] optionViews) {
        addView(optionViews[0], optionParams(0));
        addView(optionViews[1], optionParams(1));
    }

    /**
     * Picks the background image by the same rules configure uses for the mode, so both should get
     * the same optionCount and compactLayout.
     */
    public void showButtons(int optionCount, boolean compactLayout) {
        if (optionCount == 4) {
            showFourButtons();
        } else if (optionCount == 3) {
            showThreeButtons();
        } else if (compactLayout) {
            showTwoButtons();
        } else {
            showVerticalButtons();
        }
    }

    /**
     * addOptions must have run first, since optionViews is only set there.
     */
    public void clearTouchListeners() {
        for (View button : optionViews) {
            button.setOnTouchListener(null);
        }
    }

    public void showThreeButtons() {
        addImageResource(R.drawable.spelknappar_3_2x);
    }

    public void showTwoButtons() {
        addImageResource(R.drawable.spelknappar_2_2x);
    }

    public void showVerticalButtons() {
        addImageResource(R.drawable.spelknappar_2_vertikal_2x);
    }

    public void showFourButtons() {
        addImageResource(R.drawable.spelknappar_4_2x);
    }

    public void configure(int optionCount, boolean compactLayout, boolean questionOnSide) {
        this.layoutMode = optionCount;
        this.compactLayout = compactLayout;
        this.questionOnSide = questionOnSide;

        if (layoutMode == 4) {
            layoutFourOptions();
        } else if (layoutMode == 3) {
            layoutThreeOptions();
        } else if (compactLayout) {
            layoutTwoOptionsSide();
        } else {
            layoutTwoOptionsStacked();
        }
    }

    /**
     * Chooses by array length rather than layoutMode, so the number of views should match the
     * optionCount given to configure.
     */
    public void addOptions(View[] views, boolean compactLayout) {
        setTouchListeners(views);
        if (views.length == 4) {
            addFourOptions(views);
        } else if (views.length == 3) {
            addThreeOptions(views);
        } else if (compactLayout) {
            addTwoSideOptions(views);
        } else {
            addTwoStackedOptions(views);
        }
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return availableWidth;
    }

    public int getOptionHeight() {
        return optionHeight;
    }

    public int getOptionWidth() {
        return optionWidth;
    }

    public RelativeLayout.LayoutParams[] getOptionsLayoutParams() {
        return optionsLayoutParams;
    }

    public int getQuestionHeight() {
        return questionHeight;
    }

    public int getQuestionWidth() {
        return questionWidth;
    }

    /**
     * Pins the question to the top; with questionOnSide it gets no margins, matching the full
     * width set in layoutFourOptions.
     */
    public void addQuestionView(View questionView) {
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(questionWidth, questionHeight);
        if (!questionOnSide) {
            textParams.leftMargin = sideMargin;
            textParams.topMargin = sideMargin;
        }
        textParams.addRule(ALIGN_PARENT_TOP);
        addView(questionView, textParams);
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }
}
