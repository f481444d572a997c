/*
 * Shows, for each book from the database, a row of three medal slots (bronze, silver, gold) under
 * a header that counts medals. buildContent sets the order: medal sizes are computed first because
 * every slot's layout params read them. The player and its LevelManager are loaded next, since
 * both the header counts and each medal's earned check come from that manager. Each slot holds the
 * medal artwork if it is earned, or else a tinted locked image.
 */
package com.lorvilor.komj.activities;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.medals.Medal;
import com.lorvilor.komj.medals.MedalArt;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.text.TemplateFormatter;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.view.ImageLoader;

import java.util.List;

public class MedalsActivity extends ScrollingListActivity {
    private LevelManager medalRules;
    private List records;
    private int medalWidth;
    private int medalHeight;
    private int medalGap;
    private int sideMargin;
    private Player player;

    private View createMedalView(Book book, Medal medal) {
        // A medal is drawn only if the player has earned it in this book; otherwise a
        // locked placeholder takes its place.
        if (medalRules.hasMedal(book.getId(), medal)) {
            return MedalArt.createView(this, book, medal, medalWidth, medalHeight);
        }
        return createLockedView();
    }

    private RelativeLayout createRow(Book book) {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // Bronze sits at the left, silver in the centre and gold at the right of the row.
        View medalView = createMedalView(book, Medal.BRONZE);
        View medalView2 = createMedalView(book, Medal.SILVER);
        View medalView3 = createMedalView(book, Medal.GOLD);
        addLeftMedal(relativeLayout, medalView);
        addCenterMedal(relativeLayout, medalView2);
        addRightMedal(relativeLayout, medalView3);
        return relativeLayout;
    }

    private void addLeftMedal(RelativeLayout relativeLayout, View view) {
        RelativeLayout.LayoutParams layoutParams = createMedalParams();
        layoutParams.leftMargin = sideMargin;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeLayout.addView(view, layoutParams);
    }

    private void addCenterMedal(RelativeLayout relativeLayout, View view) {
        RelativeLayout.LayoutParams layoutParams = createMedalParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(view, layoutParams);
    }

    private void addRightMedal(RelativeLayout relativeLayout, View view) {
        RelativeLayout.LayoutParams layoutParams = createMedalParams();
        layoutParams.rightMargin = sideMargin;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(view, layoutParams);
    }

    // Medal size follows the screen width with a 200:288 aspect ratio
    private void computeMedalSizes() {
        // Sizes derive from an eighth of the screen width using integer division. 800 px gives
        // width 100, height 144, row height 172 (1.2 × 144 truncated) and side margin 50. 799 px
        // gives width 99 and height 142.
        medalWidth = getScreenWidth() / 8;
        medalHeight = (medalWidth * 288) / 200;
        medalGap = (int) (medalHeight * 1.2d);
        sideMargin = medalWidth / 2;
    }

    private void addHeader() {
        String format = getResources().getString(R.string._NUM_OF_NUM_MEDLS);
        int total = medalRules.getGridSize();
        // The template is filled with getStarCount, then getGridSize, in that order.
        String text = TemplateFormatter.format(format, medalRules.getStarCount(), total);
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTypeface(FontManager.getInstance().getTypeface(this));
        // The text is 35% of the header height.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeader().getHeaderHeight() * 0.35f);
        textView.setTextColor(ColorIds.TEXT);
        textView.setGravity(Gravity.CENTER);
        // The header row is as tall as the screen header, which matches its 35% text sizing.
        addRow(textView, getHeader().getHeaderHeight());
    }

    private RelativeLayout.LayoutParams createMedalParams() {
        // Each view gets a new params object, because the left and right helpers set different
        // margins on it; every slot is vertically centred in its row.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(medalWidth, medalHeight);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        return layoutParams;
    }

    private View createLockedView() {
        ImageView lockedView = ImageLoader.load(this, R.drawable.achievement_locked2_2x);
        // The locked image is tinted with the text colour at alpha 127 through ImageTint's
        // src-atop helper.
        ImageTint.applyTintSrcAtop(lockedView, ColorIds.withAlpha(ColorIds.TEXT, 127));
        return lockedView;
    }

    private void loadRecords() {
        // The database helper is held only for the book query and closed right after.
        DatabaseHelper database = new DatabaseHelper(this);
        records = new BookQuery(database).getBooks();
        database.close();
    }

    @Override
    protected void buildContent() {
        computeMedalSizes();
        player = loadPlayer();
        medalRules = new LevelManager(this, player);
        addHeader();
        loadRecords();
        // Each book becomes one row whose height is medalGap, so rows appear in the order getBooks
        // returns them.
        for (Book book : (List<Book>) records) {
            addRow(createRow(book), medalGap);
        }
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string._MEDALS);
    }
}
