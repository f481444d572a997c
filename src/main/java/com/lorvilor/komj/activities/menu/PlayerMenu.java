/*
 * Lists players as rows, each with a level icon on the left and, beside it, the name at the top
 * and the level name plus total points at the bottom. fillItem first sets rowHeight from the item
 * height, then adds the icon, title and subtitle, whose margins and subtitle size are derived from
 * it. Each player's LevelManager and LevelDisplay are built lazily and kept in two maps for the
 * menu's lifetime. The current player is recognised by id and drawn in the highlight colour.
 * Tapping a row passes that row's Player to the listener.
 */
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
public class PlayerMenu extends BaseMenu {
    /**
     * Raw list of Player; row i shows players.get(i).
     */
    private List players;

    /**
     * Both caches are keyed by Player through equals/hashCode, so each player's LevelManager and
     * LevelDisplay are built only once.
     */
    private Map levelCache;
    private Map displayCache;

    // Current player
    private Player currentPlayer;

    /**
     * Set by updateRowHeight at the start of each fillItem and read for the text margins and the
     * subtitle size.
     */
    private int rowHeight;
    /**
     * Null until setListener is called; onItemClicked calls it directly, so setListener must come
     * before any row is tapped.
     */
    private PlayerListener listener;

    /**
     * currentPlayer must not be null, because isCurrent reads its id for every row.
     */
    public PlayerMenu(Context context, Environment palette, List players, Player currentPlayer) {
        super(context, palette);
        this.players = players;
        this.levelCache = new HashMap();
        this.displayCache = new HashMap();
        this.currentPlayer = currentPlayer;
    }

    private void addTitle(RelativeLayout layout, Player player) {
        TextView tvTitle = createTitleView(player);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Leaves room for the icon, e.g. item height 100 gives rowHeight 80 and a margin of 120.
        lp.leftMargin = (int) (rowHeight * 1.5);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The title sits 10% of the item height below the top.
        lp.topMargin = (int) (getItemHeight() * 0.1);
        layout.addView(tvTitle, lp);
    }

    /**
     * ColorIds values are passed straight to setTextColor, so they are used as colour ints, not as
     * resource ids.
     */
    private void applyTitleColor(TextView tvTitle, Player player) {
        int color;
        color = isCurrent(player) ? ColorIds.HIGHLIGHT : ColorIds.NORMAL;
        tvTitle.setTextColor(color);
    }

    private boolean isCurrent(Player player) {
        // Compares ids, so a different Player instance for the same player still counts as
        // current.
        return this.currentPlayer.getId() == player.getId();
    }

    /**
     * The name, in the regular font at the menu's base text size, held to the top of its area.
     */
    private TextView createTitleView(Player player) {
        TextView tvTitle = createStyledView(player);
        tvTitle.setGravity(Gravity.TOP);
        tvTitle.setText(getTitleText(player));
        tvTitle.setTypeface(FontManager.getInstance().getRegular(getContext()));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        return tvTitle;
    }

    /**
     * Uses the same left margin as the title, so the name and the subtitle line up to the right of
     * the icon.
     */
    private void addSubtitle(RelativeLayout view, Player player) {
        TextView tvSubtitle = createSubtitleView(player);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = (int) (rowHeight * 1.5);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The subtitle sits 5% of the item height above the bottom.
        lp.bottomMargin = (int) (getItemHeight() * 0.05);
        view.addView(tvSubtitle, lp);
    }

    private void updateRowHeight() {
        // For example, an item height of 100 gives a rowHeight of 80.
        this.rowHeight = (int) (this.getItemHeight() * 0.8);
    }

    /**
     * The first call for a player builds and caches its LevelManager and LevelDisplay; the title
     * and subtitle then reuse them.
     */
    private void addIcon(RelativeLayout layout, Player player) {
        int iconResId = getIconResource(player);
        addLeftImage(layout, iconResId);
    }

    /**
     * The text is the level name, a space and the formatted total points. Its size follows
     * rowHeight, so rowHeight 80 gives 0.35 × 80 = 28 px.
     */
    private TextView createSubtitleView(Player player) {
        TextView tvSubtitle = createStyledView(player);
        tvSubtitle.setGravity(Gravity.BOTTOM);
        String subtitle = getSubtitleLabel(player) + " " + NumberFormatter.format(getLevelValue(player));
        tvSubtitle.setText(subtitle);
        tvSubtitle.setTypeface(FontManager.getInstance().getLight(getContext()));
        // Slightly smaller font
        tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, rowHeight * 0.35f);
        return tvSubtitle;
    }

    /**
     * Shared base for the title and subtitle: the colour depends on whether the player is current,
     * plus a white shadow of radius 2 offset 2 px down.
     */
    private TextView createStyledView(Player player) {
        TextView textView = new TextView(getContext());
        applyTitleColor(textView, player);
        textView.setShadowLayer(2f, 0f, 2f, Color.WHITE);
        return textView;
    }

    private int getIconResource(Player player) {
        return getLevelStyle(player).getImageResId();
    }

    private String getTitleText(Player player) {
        return player.getName();
    }

    /**
     * Looks up the level name resource id in the player's LevelDisplay and resolves it to text.
     */
    private String getSubtitleLabel(Player player) {
        LevelDisplay entry = getLevelStyle(player);
        Context context = getContext();
        return context.getString(entry.getNameResId());
    }

    /**
     * Total points from the player's cached LevelManager, shown in the subtitle.
     */
    private int getLevelValue(Player player) {
        LevelManager entry = getLevelInfo(player);
        return entry.getTotalPoints();
    }

    /**
     * Builds the player's LevelManager on first use; later calls for an equal Player return the
     * same object.
     */
    private LevelManager getLevelInfo(Player player) {
        LevelManager entry = (LevelManager) levelCache.get(player);
        if (entry == null) {
            entry = new LevelManager(getContext(), player);
            levelCache.put(player, entry);
        }
        return entry;
    }

    /**
     * Built from the cached LevelManager, so both caches share one entry per player.
     */
    private LevelDisplay getLevelStyle(Player player) {
        LevelDisplay best = (LevelDisplay) displayCache.get(player);
        if (best == null) {
            // Goes through getLevelInfo, so the manager is built at most once even when the
            // display is requested first.
            LevelManager entry = getLevelInfo(player);
            best = new LevelDisplay(entry, player, this.getContext());
            displayCache.put(player, best);
        }
        return best;
    }

    @Override
    protected int getCheckedIndex() {
        // Returns -1, which matches no row's index.
        return -1;
    }

    @Override
    protected View fillItem(RelativeLayout layout, int i) {
        // Must run before the title and subtitle are added, because both read rowHeight.
        updateRowHeight();
        Player player = (Player) players.get(i);
        addIcon(layout, player);
        addTitle(layout, player);
        addSubtitle(layout, player);
        return layout;
    }

    @Override
    protected void onItemClicked(int i) {
        // Uses the same list position the row was built from.
        Player player = (Player) players.get(i);
        this.listener.onPlayerSelected(player);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    protected int computePadding(int itemHeight) {
        // For example, an item height of 100 gives a padding of 15.
        return (int) (itemHeight * 0.15);
    }
}
