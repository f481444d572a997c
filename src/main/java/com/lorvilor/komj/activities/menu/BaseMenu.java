/*
 * Lays out a vertical list of menu rows inside a LinearLayout, with subclasses supplying the row
 * count, each row's content, the checked row and the click handling. populate sizes everything
 * from one item height and creates one RelativeLayout per row, tagged with its index and wired to
 * touch and click listeners. It then binds each row and adds separators between them. refreshCell
 * and refreshAll rebuild rows in place, so they depend on populate having run first, since the
 * cells array and item height are only set there.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.ColorIds;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.DisplayUtils;
import com.lorvilor.komj.util.TextShadow;
import com.lorvilor.komj.view.ColorPalette;
import com.lorvilor.komj.view.ImageLoader;

public abstract class BaseMenu {

    private Context context;

    private int itemHeight;
    private int horizontalPadding;
    private int verticalPadding;
    private boolean deletable;
    /**
     * Package-visible so CellTouchListener can read the row count. It stays null until populate
     * runs with at least one item.
     */
    RelativeLayout[] cells;

    public BaseMenu(Context context, Environment palette) {
        this.context = context;
    }

    /**
     * Picks the highlight shape from the row's position. For three items, row 0 gets upper, 1 gets
     * middle and 2 gets lower. A count of 1 is tested first, so a lone row gets single rather than
     * upper.
     */
    int getCellBackground(int cellIndex, int itemCount) {
        if (itemCount == 1) {
            return R.drawable.cell_selection_single;
        } else if (cellIndex == 0) {
            return R.drawable.cell_selection_upper;
        } else if (cellIndex == itemCount - 1) {
            return R.drawable.cell_selection_lower;
        } else {
            return R.drawable.cell_selection_middle;
        }
    }

    private void addSeparator(LinearLayout parent) {
        View view = new View(this.context);
        Resources res = this.context.getResources();
        // The separator thickness is an integer dp resource, converted to pixels before it is used
        // as the view height.
        int separatorWidth = res.getInteger(R.integer.medal_separator_dp);
        view.setBackgroundColor(ColorIds.separatorColor);
        parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this.getContext(), separatorWidth)));
    }

    private void addTouchHighlight(RelativeLayout cell, final int cellIndex) {
        cell.setOnTouchListener(new CellTouchListener(this, cellIndex));
    }

    private void addIcon(RelativeLayout cell, int icon) {
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(icon);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setAdjustViewBounds(true);
        // The icon is a square half the item height, so an item height of 100 gives a 50 by 50
        // icon at the right edge, centred vertically.
        int width = (int) (itemHeight * 0.5);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        cell.addView(imageView, params);
    }

    protected abstract int getCheckedIndex();

    protected abstract View fillItem(RelativeLayout view, int itemIndex);

    protected TextView createLabel(String text) {
        TextView label = this.newLabel();
        label.setText(text);
        return label;
    }

    protected abstract void onItemClicked(int itemIndex);

    public void populate(LinearLayout parent, int itemHeight) {
        // With no items nothing is built, which also keeps the cells[0] access below from failing
        // on an empty array.
        if (this.getItemCount() == 0) {
            return;
        }
        this.itemHeight = itemHeight;
        this.horizontalPadding = this.computePadding(itemHeight);
        this.verticalPadding = this.getVerticalPadding();
        this.cells = new RelativeLayout[this.getItemCount()];
        for (int i = 0; i < this.cells.length; i++) {
            RelativeLayout cell = new RelativeLayout(this.getContext());
            // CellClickListener reads this tag back to know which row was clicked.
            cell.setTag(i);
            // Disabled rows get no press highlight, but they still get the click listener below,
            // so onItemClicked still sees their clicks.
            if (isCellEnabled(i)) {
                this.addTouchHighlight(cell, i);
            }
            cell.setOnClickListener(new CellClickListener(this));
            this.cells[i] = cell;
        }
        // The first row is added outside the loop so separators go only between rows: n rows get n
        // - 1 separators.
        View firstView = this.bindCell(this.cells[0], 0);
        // A tall row is 1.5 times the item height, for example 150 px when itemHeight is 100.
        int firstItemHeight = this.isTallCell(0) ? (int) (1.5 * itemHeight) : itemHeight;
        parent.addView(firstView, LinearLayout.LayoutParams.MATCH_PARENT, firstItemHeight);
        for (int i = 1; i < this.getItemCount(); i++) {
            addSeparator(parent);
            int actualItemHeight = this.isTallCell(i) ? (int) (1.5 * itemHeight) : itemHeight;
            parent.addView(this.bindCell(this.cells[i], i), LinearLayout.LayoutParams.MATCH_PARENT, actualItemHeight);
        }
    }

    protected void addCheckmark(RelativeLayout cell) {
        addIcon(cell, R.drawable.checkmark);
    }

    protected void styleLabel(TextView textView) {
        textView.setTextColor(ColorPalette.getTextColor());
        TextShadow.setWhiteShadow(this.context, textView);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public abstract int getItemCount();

    protected View bindCell(RelativeLayout cell, int index) {
        // Clearing first lets refreshCell call this again without stacking duplicate labels and
        // icons.
        cell.removeAllViews();
        View cellContent = fillItem(cell, index);
        // Padding goes on whatever fillItem returns; the menus here return the cell itself.
        cellContent.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
        // A deletable menu shows the delete icon on every row and never a checkmark.
        if (deletable) {
            addDeleteIcon(cell);
        } else if (this.getCheckedIndex() == index) {
            addCheckmark(cell);
        }
        return cellContent;
    }

    protected void addDeleteIcon(RelativeLayout cell) {
        addIcon(cell, R.drawable.delete);
    }

    protected boolean isCellEnabled(int position) {
        return true;
    }

    /**
     * Horizontal padding is a quarter of the item height, for example 25 px for 100.
     */
    protected int computePadding(int itemHeight) {
        return (int) (itemHeight * 0.25);
    }

    protected void addArrowIcon(RelativeLayout cell) {
        addIcon(cell, R.drawable.arrow_menu_2x);
    }

    protected void addLeftImage(RelativeLayout cell, int imageResId) {
        ImageView imageView = ImageLoader.load(this.context, imageResId);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int iconSize = this.getIconSize();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        cell.addView(imageView, params);
    }

    protected Context getContext() {
        return this.context;
    }

    protected boolean isTallCell(int index) {
        return false;
    }

    protected int getVerticalPadding() {
        return 0;
    }

    /**
     * Only valid after populate, and only for an index below the cells length.
     */
    protected void refreshCell(int index) {
        this.bindCell(this.cells[index], index);
    }

    protected int getItemHeight() {
        return this.itemHeight;
    }

    protected TextView createLabel(int textId) {
        TextView label = newLabel();
        label.setText(textId);
        return label;
    }

	public void refreshAll() {
        // This loops over getItemCount, so it relies on that count still matching the cells array
        // built by populate.
        for (int i = 0; i < this.getItemCount(); i++) {
            this.refreshCell(i);
        }
	}

	protected TextView newLabel() {
		TextView textView = new TextView(this.getContext());
		this.styleLabel(textView);
		// Text size is set in raw pixels as 40% of the item height, for example 40 px when the
		// height is 100.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize());
		textView.setTypeface(FontManager.getInstance().getTypeface(this.getContext()));
		textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		return textView;
	}

    protected float getTextSize() {
        return this.getItemHeight() * 0.4F;
    }

    protected int getIconSize() {
        // Left images are 80% of the item height, for example 80 px for 100.
        return (int) (this.getItemHeight() * 0.8);
    }

}
