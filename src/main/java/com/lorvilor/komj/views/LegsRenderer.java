/*
 * Renders a how-many-legs question from an EnumQuestion: a caption, then either a row of child
 * figures with distinct faces in the human case or one to four copies of an animal body image.
 * render fills the instance fields (surface size, mode, count and a cleared used-face set) before
 * computeItemSize and the layout methods read them. One instance therefore holds the state of its
 * last render, and calls must not overlap. createItem builds the items, which are grouped in
 * LinearLayouts with gaps of 10% of itemSize and anchored to the bottom of root.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.AnimalType;
import com.lorvilor.komj.activities.ChildView;
import com.lorvilor.komj.activities.FaceStyle;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.EnumQuestion;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.RandomSequence;

import java.util.HashSet;
import java.util.Set;

public class LegsRenderer extends TextRowFactory {

    private int width;
    private int height;
    private int itemSize;
    private EnumQuestion question;
    private AnimalType mode;
    /**
     * Holds the face indices already given to a child figure in the current render; render clears
     * it at the start of each call.
     */
    private Set usedIds = new HashSet();
    private RelativeLayout root;
    private long count;

    public LegsRenderer(Context context) {
        super(context);
    }

    private ImageView iconImage(AnimalType item) {
        return ImageLoader.load(getContext(), item.getBodyRes());
    }

    /**
     * Adds a spacer of 10% of itemSize before every item after the first, so n items take n widths
     * plus (n-1) gaps. Both 0 and 1 yield a single item, because the first item is added before
     * the loop.
     */
    private LinearLayout legRow(int numChildren) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(createItem(), ViewGroup.LayoutParams.WRAP_CONTENT, itemSize);

        for (int i = 1; i < numChildren; i++) {
            View leg = createItem();
            View spacer = new View(getContext());
            layout.addView(spacer, (int) (itemSize * 0.1), ViewGroup.LayoutParams.MATCH_PARENT);
            layout.addView(leg, ViewGroup.LayoutParams.WRAP_CONTENT, itemSize);
        }
        return layout;
    }

    private void placeBottom(View view) {
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemSize);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Centers the itemSize-high block in the height left below the text row; e.g. height 600,
        // a 100 row and itemSize 200 give a margin of 150.
        p.bottomMargin = (height - getRowHeight() - itemSize) / 2;
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(view, p);
    }

    private void setQuestion(Captioned model) {
        this.question = (EnumQuestion) model;
    }

    private int scaleToWidth(int itemSize) {
        // Gives the width for a given height in the mode's aspect ratio, multiplying before
        // dividing; e.g. itemSize 200 with width 3 and height 4 gives 150.
        return itemSize * mode.getWidth() / mode.getHeight();
    }

    // Picks a face style not used yet in this layout.
    private View randomLegImage(int itemSize) {
        int rid;
        do {
            // A new sequence is drawn on every pass, and drawing repeats until it gives an index
            // not in usedIds, so no face index repeats within one render.
            rid = (int) RandomSequence.startingAt(0).setTo(3).next();
        }
        while (usedIds.contains(rid));

        usedIds.add(rid);

        FaceStyle style = FaceStyle.fromIndex(rid);
        ChildView s = new ChildView(getContext(), itemSize, style);
        s.buildChild();
        return s;
    }


    private void placeBottomWide(View items) {
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The margin is computed as if the block were two rows of itemSize; the spacer between the
        // rows adds another 10% of itemSize to the real height.
        p.bottomMargin = (height - getRowHeight() - itemSize * 2) / 2;
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(items, p);
    }

    private View createItem() {
        // Human mode gives a ChildView with an unused face. Any other mode gives the body image of
        // the question's animal type, the same value render stored in mode.
        if (mode == AnimalType.HUMAN) {
            return randomLegImage(itemSize);
        } else {
            ImageView image = iconImage(question.getAnimalType());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setAdjustViewBounds(true);
            return image;

        }
    }

    private void layoutByMode() {
        // Non-human layouts depend on count: 1 gives one item, 2 a row of two, 3 a row of two over
        // one item, and 4 two rows of two. Any other count adds no items.
        if (mode == AnimalType.HUMAN) {
            layoutHuman();
        } else if (count == 1) {
            layoutOneLeg();
        } else if (count == 2) {
            layoutTwoLegs();
        } else if (count == 3) {
            layoutFourLegs();
        } else if (count == 4) {
            layoutSixLegs();
        }

    }

    /**
     * Fits itemSize to the surface by starting from a share of the height and shrinking it when
     * the planned width overflows. The human branch checks four figures and three gaps whatever
     * the count is, always returns, and shrinks at most once, by 0.85. The single-item branch
     * falls through to the final 0.8 when the item is wider than 80% of the width. Other counts
     * check two items plus one gap and shrink by 0.8; if two items still overflow, they shrink by
     * 0.8 again, to 0.64 of the first size.
     */
    private void computeItemSize() {

        if (mode == AnimalType.HUMAN) {
            itemSize = (int) (height * 0.55);
            int adjustedLegWidth = scaleToWidth(itemSize);
            // For example, height 400 gives itemSize 220. With a 1 to 2 aspect each figure is 110
            // wide, so tw = 440 + 66 = 506, and a width of 480 shrinks itemSize to 187.
            double tw = adjustedLegWidth * 4 + itemSize * 0.1 * 3;
            if (tw <= width) {
                return;
            } else {
                itemSize = (int) (itemSize * 0.85);
                return;
            }
        } else if (count == 1) {
            itemSize = (int) (height * 0.6);
            int tw = scaleToWidth(itemSize);
            if (tw <= (width * 0.8)) {
                return;
            }

        } else {
            itemSize = (int) (height * 0.35);

            double tw = scaleToWidth(itemSize) * 2 + itemSize * 0.1;
            if (tw <= width) {
                return;
            } else {
                itemSize = (int) (itemSize * 0.8);
                if (scaleToWidth(itemSize) * 2 <= width) {
                    return;
                }
            }

        }


        itemSize = (int) (itemSize * 0.8);

    }

    private void layoutSixLegs() {
        // Stacks two rows of two items with a spacer of 10% of itemSize between them; layoutByMode
        // uses this when count is 4.
        LinearLayout topRow = legRow(2);
        LinearLayout bottomRow = legRow(2);

        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(topRow, ViewGroup.LayoutParams.WRAP_CONTENT, itemSize);

        View spacer = new View(getContext());
        wrapper.addView(spacer, ViewGroup.LayoutParams.MATCH_PARENT, (int) (itemSize * 0.1));
        wrapper.addView(bottomRow, ViewGroup.LayoutParams.WRAP_CONTENT, itemSize);

        placeBottomWide(wrapper);
    }

    private void layoutFourLegs() {
        LinearLayout topRow = legRow(2);
        // Puts a row of two with one item under it; layoutByMode uses this when count is 3. The
        // wrapper's CENTER_HORIZONTAL gravity centers the single item.
        View bottomItem = createItem();

        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setGravity(Gravity.CENTER_HORIZONTAL);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(topRow, ViewGroup.LayoutParams.WRAP_CONTENT, itemSize);

        View spacer = new View(getContext());
        wrapper.addView(spacer, ViewGroup.LayoutParams.MATCH_PARENT, (int) (itemSize * 0.1));
        wrapper.addView(bottomItem, ViewGroup.LayoutParams.WRAP_CONTENT, itemSize);

        placeBottomWide(wrapper);
    }

    private void layoutOneLeg() {
        View leg = createItem();
        placeBottom(leg);
    }

    private void layoutTwoLegs() {
        LinearLayout dog = legRow(2);
        placeBottom(dog);
    }


    private void layoutHuman() {
        // Puts count figures in one row, although computeItemSize checked the width for four.
        LinearLayout children = legRow((int) count);
        placeBottom(children);
    }

    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {
        this.width = surfaceWidth;
        this.height = surfaceHeight;
        usedIds.clear();


        setQuestion(model);

        mode = question.getAnimalType();

        this.count = question.getCount();

        // Needs width, height, mode and count set above. Root is created afterwards and must exist
        // before layoutByMode adds items to it, with the caption added first.
        computeItemSize();

        this.root = new RelativeLayout(getContext());
        addResourceText(root, R.string._HOW_MANY_LEGS, surfaceWidth, surfaceHeight, scale);
        layoutByMode();


        return root;
    }
}
