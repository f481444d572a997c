package com.lorvilor.komj.activities.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.activities.ColorIds;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.text.NumberFormatter;
import com.lorvilor.komj.util.LevelDisplay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per Player, with the current player's name and subtitle highlighted.
 */
public class ProgressMenu extends BaseMenu {
    private List chapters;

    /**
     * Both caches are keyed by Player through equals/hashCode, so each player's LevelManager and
     * LevelDisplay are built only once.
     */
    private Map styleCache;
    private Map bestCache;

    // Current player
    private Player progress;

    private int rowHeight;
    private LevelListener listener;

    public ProgressMenu(Context context, Environment palette, List chapters, Player progress) {
        super(context, palette);
        this.chapters = chapters;
        this.styleCache = new HashMap();
        this.bestCache = new HashMap();
        this.progress = progress;
    }

    private void addTitle(RelativeLayout layout, Player chapter) {
        TextView tvTitle = createTitleView(chapter);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Leaves room for the icon, e.g. item height 100 gives rowHeight 80 and a margin of 120.
        lp.leftMargin = (int) (rowHeight * 1.5);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The title sits 10% of the item height below the top.
        lp.topMargin = (int) (getItemHeight() * 0.1);
        layout.addView(tvTitle, lp);
    }

    private void applyTitleColor(TextView tvTitle, Player chapter) {
        int color;
        color = isCurrent(chapter) ? ColorIds.HIGHLIGHT : ColorIds.NORMAL;
        tvTitle.setTextColor(color);
    }

    private boolean isCurrent(Player chapter) {
        // Compares ids, so a different Player instance for the same player still counts as
        // current.
        return this.progress.getId() == chapter.getId();
    }

    private TextView createTitleView(Player chapter) {
        TextView tvTitle = createStyledView(chapter);
        tvTitle.setGravity(Gravity.TOP);
        tvTitle.setText(getTitleText(chapter));
        tvTitle.setTypeface(FontManager.getInstance().getRegular(getContext()));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        return tvTitle;
    }

    private void addSubtitle(RelativeLayout view, Player chapter) {
        TextView tvSubtitle = createSubtitleView(chapter);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = (int) (rowHeight * 1.5);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The subtitle sits 5% of the item height above the bottom.
        lp.bottomMargin = (int) (getItemHeight() * 0.05);
        view.addView(tvSubtitle, lp);
    }

    private void updateRowHeight() {
        double itemHeight = this.getItemHeight();
        // For example, an item height of 100 gives a rowHeight of 80.
        this.rowHeight = (int) (itemHeight * 0.8);
    }

    private void addIcon(RelativeLayout layout, Player chapter) {
        int iconResId = getIconResource(chapter);
        addLeftImage(layout, iconResId);
    }

    private TextView createSubtitleView(Player chapter) {
        TextView tvSubtitle = createStyledView(chapter);
        tvSubtitle.setGravity(Gravity.BOTTOM);
        String subtitle = getSubtitleLabel(chapter) + " " + NumberFormatter.format(getLevelValue(chapter));
        tvSubtitle.setText(subtitle);
        tvSubtitle.setTypeface(FontManager.getInstance().getLight(getContext()));
        // Slightly smaller font
        tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, rowHeight * 0.35f);
        return tvSubtitle;
    }

    private TextView createStyledView(Player chapter) {
        TextView textView = new TextView(getContext());
        applyTitleColor(textView, chapter);
        textView.setShadowLayer(2f, 0f, 2f, Color.WHITE);
        return textView;
    }

    private int getIconResource(Player chapter) {
        return getLevelStyle(chapter).getImageResId();
    }

    private String getTitleText(Player chapter) {
        return chapter.getName();
    }

    private String getSubtitleLabel(Player chapter) {
        LevelDisplay entry = getLevelStyle(chapter);
        Context context = getContext();
        return context.getString(entry.getNameResId());
    }

    private int getLevelValue(Player chapter) {
        LevelManager entry = getLevelInfo(chapter);
        return entry.getTotalPoints();
    }

    private LevelManager getLevelInfo(Player chapter) {
        LevelManager entry = (LevelManager) styleCache.get(chapter);
        if (entry == null) {
            entry = new LevelManager(getContext(), chapter);
            styleCache.put(chapter, entry);
        }
        return entry;
    }

    /**
     * Built from the cached LevelManager, so both caches share one entry per player.
     */
    private LevelDisplay getLevelStyle(Player chapter) {
        LevelDisplay best = (LevelDisplay) bestCache.get(chapter);
        if (best == null) {
            LevelManager entry = getLevelInfo(chapter);
            best = new LevelDisplay(entry, chapter, this.getContext());
            bestCache.put(chapter, best);
        }
        return best;
    }

    @Override
    protected int getCheckedIndex() {
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout layout, int i) {
        // Must run before the title and subtitle are added, because both read rowHeight.
        updateRowHeight();
        Player chapter = (Player) chapters.get(i);
        addIcon(layout, chapter);
        addTitle(layout, chapter);
        addSubtitle(layout, chapter);
        return layout;
    }

    @Override
    protected void onItemClicked(int i) {
        Player chapter = (Player) chapters.get(i);
        this.listener.onLevelSelected(chapter);
    }

    public void setListener(LevelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    protected int computePadding(int itemHeight) {
        // For example, an item height of 100 gives a padding of 15.
        return (int) (itemHeight * 0.15);
    }
}
