package com.lorvilor.komj.activities;

import android.widget.LinearLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.menu.LanguageMenu;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.text.LanguageListener;

/**
 * Lists the languages; choosing one stores its code and returns to the options screen, which
 * then shows its texts in that language.
 */
public class LanguageActivity extends ScrollingListActivity
        implements LanguageListener {

    @Override
    protected void buildContent() {
        LinearLayout container = createMedalLayout();
        addSection(container);
        LanguageMenu menu = new LanguageMenu(this, getEnvironment());
        menu.setListener(this);
        menu.populate(container, getSmallRowHeight());

        addGapRow();
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string._LANGUAGE);
    }

    @Override
    public void onLanguageSelected(String code) {
        SettingsStore.getInstance(this).setLanguageCode(code);
        finish();
        openActivity(SettingsActivity.class);
    }

    @Override
    public void onBackPressed() {
        // SettingsActivity finished itself before opening this screen, so back reopens it.
        finish();
        openActivity(SettingsActivity.class);
    }
}
