/*
 * Shows two rows, medals and gallery, each with a title and a smaller caption of the form reached
 * of total, built from counts passed to the constructor. fillItem picks the strings and counts by
 * row index, and layoutTitles stacks the title over the caption. A click on row 0 calls
 * onMedalsClicked; any other row calls onGalleryClicked.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.text.TemplateFormatter;
import com.lorvilor.komj.view.ColorPalette;

public class MedalsMenu extends BaseMenu {
    private int medals;
    private int medalsTotal;
    private int gallery;
    private int galleryTotal;
    private MedalsListener listener;
    /**
     * Row height in pixels; it sizes the title and caption areas and sets the caption text size.
     */
    private int size;

    public MedalsMenu(Context context, Environment palette, int size, int medals, int medalsTotal, int gallery, int galleryTotal) {
        super(context, palette);
        this.size = size;
        this.medals = medals;
        this.medalsTotal = medalsTotal;
        this.gallery = gallery;
        this.galleryTotal = galleryTotal;
    }

    /**
     * The two areas add up to 1.2 times the row height, so the title and caption overlap by a
     * fifth of the row.
     */
    private void layoutTitles(RelativeLayout layout, TextView text, TextView answer, int height) {
        // Title takes the top 0.7 of the row height, the progress text the bottom half
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (height * 0.7));
        // Both views are pinned to the left edge; only the vertical rule differs.
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(text, lp);

        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (height * 0.5));
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(answer, lp);
    }

    private TextView createValueView() {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        text.setTypeface(FontManager.getInstance().getRegular(getContext()));
        text.setTextColor(ColorPalette.getNormalText());
        return text;
    }

    private TextView createCaptionView() {
        TextView text = new TextView(getContext());
        // The caption text is 35 percent of the row height, e.g. 100 px gives 35 px.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (size * 0.35));
        text.setTypeface(FontManager.getInstance().getLight(getContext()));
        text.setTextColor(ColorPalette.getNormalText());
        return text;
    }

    @Override
    protected int getCheckedIndex() {
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout layout, int i) {
        // The arrow is added before the text views, so it is drawn beneath them where they
        // overlap.
        addArrowIcon(layout);
        TextView text = createValueView();
        TextView answer = createCaptionView();
        String progressFormat;
        int reached;
        int total;
        // Any index other than 0 is treated as the gallery row.
        if (i == 0) {
            text.setText(R.string._MEDALS);
            progressFormat = getContext().getResources().getString(R.string._NUM_OF_NUM_MEDLS);
            reached = this.medals;
            total = this.medalsTotal;
        } else {
            text.setText(R.string._GALLERY);
            progressFormat = getContext().getResources().getString(R.string._LEVEL_X_OF_N);
            reached = this.gallery;
            total = this.galleryTotal;
        }
        // The template gets the reached count first and the total second, e.g. 3 and 10 for three
        // of ten medals.
        String progress = TemplateFormatter.format(progressFormat, reached, total);
        answer.setText(progress);

        // The layout uses the size passed in, not the base menu's item height.
        layoutTitles(layout, text, answer, size);
        return layout;
    }

    @Override
    protected void onItemClicked(int i) {
        // setListener must have been called before any click.
        if (i == 0) {
            listener.onMedalsClicked();
        } else {
            listener.onGalleryClicked();
        }
    }

    public void setListener(MedalsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
