/*
 * Shows one player as a row: a paper background stretched to the full size, and over it a
 * top-aligned container holding the centered name, a delete icon on the left and a three-star
 * rating on the right. select and deselect replace the delete icon with a newly loaded one, tinted
 * in the primary or the inactive color. The selected flag is what DeleteClickListener checks, so a
 * delete click reaches the listener only on a selected card.
 */
package com.lorvilor.komj.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.view.ColorPalette;
import com.lorvilor.komj.view.ImageLoader;

@SuppressLint("ViewConstructor")
public class PlayerCardView extends RelativeLayout {

    /**
     * Package-private so that DeleteClickListener can read it.
     */
    boolean selected;
    private TextView nameView;
    private RelativeLayout container;
    private ImageView deleteButton;
    private int width;
    private StarRatingView ratingView;
    private int cardHeight;
    /**
     * Set through setListener and called by DeleteClickListener.
     */
    DeleteListener listener;

    public PlayerCardView(Context context, int width, int height) {
        super(context);
        this.width = width;
        // The container, and every size derived from it, uses 86% of the given height, e.g. 86 px
        // of a 100 px row.
        cardHeight = (int) (0.86 * height);
        addView(createBackground(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        createContainer();

        LayoutParams containerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                cardHeight);
        containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(container, containerLayoutParams);
        createNameView();
        container.addView(nameView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // showInactiveIcon creates deleteButton, and it must run before addDeleteButton, which
        // adds that field to the container.
        showInactiveIcon();
        addDeleteButton();
        createRatingView();
        addRatingView();
        setTextSize(height);
    }

    private void addRatingView() {
        LayoutParams params = new LayoutParams(
                (int) (1.7 * cardHeight), cardHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(ratingView, params);
    }

    private void createRatingView() {
        // Each of the three stars is 60% of the card height, e.g. 51 px for an 86 px card.
        int starSize = (int) (0.6 * cardHeight);
        ratingView = new StarRatingView(getContext(), 3, starSize);
    }

    private void addDeleteButton() {
        // The delete icon is a square 60% of the card height, centered vertically at the left.
        int deleteButtonSize = (int) (0.6 * cardHeight);
        RelativeLayout.LayoutParams params = new LayoutParams(deleteButtonSize, deleteButtonSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(deleteButton, params);
    }


    private void removeDeleteButton() {
        container.removeView(deleteButton);
    }

    private void createContainer() {
        container = new RelativeLayout(getContext());
        // Horizontal padding of 2% of the width on each side, e.g. 14 px for a 720 px card.
        int p = (int) (0.02 * width);
        container.setPadding(p, 0, p, 0);
    }

    private ImageView createBackground() {
        ImageView backgroundImage = new ImageView(getContext());
        backgroundImage.setImageResource(R.drawable.paper_list_tile_2x_ver2);
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return backgroundImage;
    }


    /**
     * Loads a new icon rather than recoloring the old one; the active icon uses SRC_ATOP with the
     * primary color, while the inactive icon uses SRC_IN with the inactive color.
     */
    private ImageView showActiveIcon() {
        createDeleteButton();
        ImageTint.applyTintSrcAtop(deleteButton, ColorPalette.getPrimaryColor());
        return deleteButton;
    }

    private ImageView showInactiveIcon() {
        createDeleteButton();
        ImageTint.applyTintSrcIn(deleteButton, ColorPalette.getInactiveColor());
        return deleteButton;
    }

    private ImageView createDeleteButton() {
        deleteButton = ImageLoader.load(getContext(), R.drawable.delete_black_2x);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        return deleteButton;
    }


    private TextView createNameView() {
        nameView = new TextView(getContext());
        nameView.setTextColor(ColorPalette.getPrimaryColor());
        nameView.setGravity(Gravity.CENTER);
        nameView.setTypeface(FontManager.getInstance().getTypeface(getContext()));
        return nameView;
    }


    private void setTextSize(int height) {
        // The font is half the card height in pixels, e.g. 43 px for an 86 px card.
        float fontSize = 0.5f * cardHeight;
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }

    public void animateRating() {
        ratingView.consumeStar();
    }

    public void select() {
        selected = true;
        // The old icon is removed while the field still refers to it; creating the new icon first
        // would leave the old one behind in the container.
        removeDeleteButton();
        showActiveIcon();
        addDeleteButton();
    }

    public void deselect() {
        selected = false;
        removeDeleteButton();
        showInactiveIcon();
        addDeleteButton();
    }

    public boolean isCardSelected() {
        return selected;
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        nameView.setText(text);
    }
}
