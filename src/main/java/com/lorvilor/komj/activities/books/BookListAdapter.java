/*
 * Shows the book list as a column of spacer gaps and book rows, with an upgrade footer added in
 * the free version. The constructor reads the player's progress and the book list from the
 * database once. getCount, getItemViewType and getView then map each position to a view by the
 * same parity rules, and isFooter picks out the footer. Book rows are bound with a row colour, the
 * title and the player's points and stars. Clicks go to the listener as a book id, or as
 * onRateClicked when position/2 equals the book count. The observer methods are empty, so the list
 * never learns of changes after construction.
 */
package com.lorvilor.komj.activities.books;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.db.PlayerRepository;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.levels.ScoreBoard;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.util.FreeVersion;
import com.lorvilor.komj.view.BookLayoutBuilder;
import com.lorvilor.komj.view.BookView;
import com.lorvilor.komj.view.RowColor;
import com.lorvilor.komj.view.UpgradeBanner;

import java.util.List;

/**
 * Positions run: 0 large gap, odd positions book rows (item position/2), other even positions
 * small gaps, and in the free version a footer at 2n+1. For n = 3 that is 7 positions, or 8 with
 * the footer at 7.
 */
public class BookListAdapter implements
        AdapterView.OnItemClickListener, ListAdapter {
    private Context context;
    /**
     * Raw list of Book objects loaded once by loadItems; its size drives every position
     * calculation.
     */
    private List items;

    private LevelManager scoreStyles;
    private BookLayoutBuilder rowFactory;

    /**
     * True in the free version, where it adds one footer position after the last gap.
     */
    private boolean hasHeader;
    private BookSelectListener listener;
    /**
     * Base height for the gaps: small gaps use half of it and the top gap uses one and a half
     * times it.
     */
    private int spacerBase;
    /**
     * Row height taken from the list width, e.g. width 1080 gives (int)(1080 / 2.2) = 490.
     */
    private int itemHeight;
    private Player progress;

    /**
     * Order matters: progress must be loaded before LevelManager is built from it, and itemHeight
     * must be set before BookLayoutBuilder receives it.
     */
    public BookListAdapter(Activity activity, Context context, int width, int height, int spacerBase, Environment palette) {
        this.context = context;
        this.hasHeader = FreeVersion.isFreeVersion(context);

        // Load the player's progress from the database.
        int playerId = palette.getPlayerId();
        PlayerRepository repository = new PlayerRepository(context);
        progress = repository.getPlayer(playerId);
        // The repository is only needed for this one read, so it is closed straight away.
        repository.close();

        scoreStyles = new LevelManager(context, progress);

        this.spacerBase = spacerBase;
        this.itemHeight = (int) (width / 2.2);

        rowFactory = new BookLayoutBuilder(context, itemHeight, palette);
        loadItems();
    }

    /**
     * Maps an odd position to its book, e.g. position 5 gives index 2, the third book; the colour
     * index is 1-based.
     */
    private View getBookView(int position, View view) {
        int index = position / 2;
        Book book = (Book)items.get(index);
        int rowColor = RowColor.forRow(index + 1);

        BookView row;
        if (view == null) {
            row = rowFactory.build();
        } else {
            // The cast holds because getItemViewType gives book rows their own type 2, so only
            // book rows are recycled here.
            row = (BookView) view;
        }
        bindRow(row, book, rowColor);
        return row;
    }

    private View getPlaceholderView(View convertView) {
        if (convertView != null) return convertView;
        return new UpgradeBanner(context, itemHeight);
    }

    private void loadItems() {
        DatabaseHelper database = new DatabaseHelper(context);
        BookQuery chapters = new BookQuery(database);
        items = chapters.getBooks();
        database.close();
    }

    private void bindRow(BookView row, Book book, int rowColor) {
        row.setColor(rowColor);
        row.setTitle(book.getTitle(context));
        ScoreBoard entry = scoreStyles.getEntry(book.getId());
        // A book with no score entry shows 0 points and 0 stars.
        if (entry != null) {
            row.setResult(entry.getTotalPoints(), entry.getTotalStars());
        } else {
            row.setResult(0, 0);
        }
    }

    // Items: large gap, row1, gap, row2, ..., rowN, gap
    // and, in the free version, a placeholder after the last gap.
    private boolean isFooter(int position) {
        if (!hasHeader) return false;
        // With 3 books the footer sits at position 7, right after the last small gap at 6.
        return position == (items.size() * 2) + 1;
    }

    /**
     * The gap is an empty TextView inside a LinearLayout, and the TextView's fixed height sets the
     * size of the gap.
     */
    private View createSpacer(int gapHeight) {
        LinearLayout spacer = new LinearLayout(context);
        TextView tvSpacer = new TextView(context);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, gapHeight);
        spacer.addView(tvSpacer, layout);
        return spacer;
    }

    private View getSmallSpacerView(View convertView) {
        if (convertView != null) return convertView;
        // For example, a spacerBase of 20 gives a 10 px gap.
        return createSpacer((int) (spacerBase * 0.5));
    }

    private View getLargeSpacerView(View convertView) {
        if (convertView != null) return convertView;
        // For example, a spacerBase of 20 gives a 30 px top gap.
        return createSpacer((int) (spacerBase * 1.5));
    }

    /////////////////////////////////////////////////////////////////
    // Listeners

    public void setListener(BookSelectListener listener) {
        this.listener = listener;
    }

    /////////////////////////////////////////////////////////////////
    // On item click

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Clicks are ignored until setListener has been called.
        if (listener == null) return;

        int index = position / 2;
        // Only positions 2n and 2n+1 reach this case; with 3 books the footer at 7 gives index 3
        // and calls onRateClicked.
        if (index == items.size()) {
            listener.onRateClicked();
        } else {
            Book book = (Book)items.get(index);
            int bookId = book.getId();
            listener.onBookSelected(bookId);
        }
    }

    /////////////////////////////////////////////////////////////////
    // Adapter

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Book rows and the footer sit at odd positions, so they can be clicked, while all gaps at
        // even positions cannot.
        return (position % 2) != 0;
    }

    @Override
    public int getCount() {
        if (hasHeader) {
            // One position per book, one gap per book plus the top gap, plus the footer; 3 books
            // give 8.
            return (2 * items.size()) + 1 + 1;
        } else {
            return (2 * items.size()) + 1;
        }
    }

    @Override
    public Object getItem(int i) {
        if (isFooter(i)) {
            return null;
        }
        // Gaps and the footer have no data item; odd positions return their Book.
        return (i % 2) != 0 ? items.get(i / 2) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; with the list fixed after construction, ids stay the
        // same.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Types are 0 large gap, 1 small gap, 2 book row and 3 footer; getViewTypeCount must
        // stay 4.
        if (isFooter(position)) return 3;
        if (position == 0) return 0;
        // Any other odd position gives type 2 (book row) and any other even position gives type 1
        // (small gap).
        return (position % 2) + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (isFooter(position)) {
            return getPlaceholderView(convertView);
        } else if (position == 0) {
            return getLargeSpacerView(convertView);
        } else if ((position % 2) == 0) {
            return getSmallSpacerView(convertView);
        } else {
            return getBookView(position, convertView);
        }
    }
}
