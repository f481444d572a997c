package com.lorvilor.komj.activities;

import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.view.ColorPalette;

/**
 * Shows the about text under a titled header.
 */
public class AboutActivity extends BaseTitledActivity {

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string._ABOUT);
    }

    @Override
    protected View createContentView() {
        TextView text = new TextView(this);
        text.setText(R.string._ABOUT_TEXT);
        text.setTypeface(FontManager.getInstance().getTextTypeface(this));
        text.setTextColor(ColorPalette.getTextColor());
        // The text is 30% of the header height, with 5% of the screen width as padding.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeader().getHeaderHeight() * 0.3f);
        int padding = (int) (0.05 * getScreenWidth());
        text.setPadding(padding, padding, padding, padding);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        return scroll;
    }

    @Override
    public void onBackPressed() {
        // SettingsActivity finished itself before opening this screen, so back reopens it.
        finish();
        openActivity(SettingsActivity.class);
    }
}
