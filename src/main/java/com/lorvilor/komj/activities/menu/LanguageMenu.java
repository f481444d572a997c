/*
 * Lists every language in Languages.LANGUAGES and highlights the one whose code matches the app's
 * lang_code resource. BaseMenu builds the cells and asks fillItem to fill each one. A click moves
 * the highlight by redrawing the old and new cells, then reports the new language code to the
 * listener.
 */
package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.text.LanguageListener;
import com.lorvilor.komj.text.Languages;
import com.lorvilor.komj.util.TextShadow;
import com.lorvilor.komj.view.ColorPalette;

public class LanguageMenu extends BaseMenu {
    private int selectedIndex;
    private LanguageListener listener;

    public LanguageMenu(Context context, Environment palette) {
        super(context, palette);
        // The selection is read before any cell is filled, so the first drawing already highlights
        // the current language.
        loadSelectedLanguage();
    }

    @Override
    protected int getCheckedIndex() {
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout layout, int i) {
        TextView label = new TextView(getContext());
        label.setText(Languages.LANGUAGES[i].getName());
        // Only the cell at selectedIndex gets the selected colour, so both the old and new cells
        // must be redrawn when it changes.
        label.setTextColor(this.selectedIndex == i
                ? ColorPalette.getSelectedText()
                : ColorPalette.getNormalText());
        TextShadow.setWhiteShadow(getContext(), label);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        label.setTypeface(FontManager.getInstance().getRegular(getContext()));
        layout.addView(label, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layout;
    }

    @Override
    protected void onItemClicked(int i) {
        int old = selectedIndex;
        selectedIndex = i;
        // The old cell is redrawn first so that it loses its highlight; the new cell is redrawn
        // next and gains it.
        this.refreshCell(old);
        this.refreshCell(selectedIndex);
        // setListener must have been called before the first click.
        listener.onLanguageSelected(Languages.LANGUAGES[selectedIndex].getCode());
    }

    public void setListener(LanguageListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return Languages.LANGUAGES.length;
    }

    public void loadSelectedLanguage() {
        Resources resources = getContext().getResources();
        String language = resources.getString(R.string.lang_code);
        // The index comes from Languages.indexOf, given the code the resources report for the
        // current locale.
        selectedIndex = Languages.indexOf(language);
    }
}
