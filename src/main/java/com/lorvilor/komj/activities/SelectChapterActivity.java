/*
 * Builds a book's chapter-selection page in code and starts play for a chosen chapter. onCreate
 * loads the book named by BOOK_ID, records it as the last book and computes page sizes from the
 * screen. It then stacks the background, tint, frame, page image, title, rule and chapter list
 * into contentLayout; views added later draw over earlier ones. populateChapters reads the current
 * player's scores to decide which rows are playable, showing stars or a NEW label, and which show
 * a padlock. Tapping a playable row reaches chapterSelected through onClick, and locked rows get
 * their own click listener.
 */
package com.lorvilor.komj.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.db.BookScores;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.db.PlayerRepository;
import com.lorvilor.komj.db.ScoreRecord;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.message.MessagePresenter;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.text.NumberFormatter;
import com.lorvilor.komj.util.FreeVersion;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.view.RowColor;
import com.lorvilor.komj.views.TextMeasurer;

import java.util.ArrayList;
import java.util.List;

public class SelectChapterActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Root view passed to setContentView; every layer and the one-time message are attached to it.
	 */
	RelativeLayout contentLayout;
	/**
	 * This and the next five sizes are set only by computeDimensions, which onCreate calls before
	 * any method that lays out views.
	 */
	private int margin;
	private int contentHeight;
	private int contentWidth;
	private int pageWidth;
	private int pageHeight;
	private int topPadding;
	/**
	 * Level number from the SELECTED_CHAPTER extra, or -1 when absent; it picks the highlighted
	 * row and is used as a 1-based index into chapterViews.
	 */
	int selectedChapter;
	private Book book;
	/**
	 * Stays null unless isLocaleChanged shows the message; onBackPressed checks it.
	 */
	MessagePresenter adBanner;
	/**
	 * Chapter rows in book order, locked ones included and dividers excluded.
	 */
	List chapterViews;

	private static ImageView createStarImage(Context context) {
		ImageView star1Image = new ImageView(context);
		star1Image.setAdjustViewBounds(true);
		star1Image.setScaleType(ImageView.ScaleType.FIT_XY);
		return star1Image;
	}

	private RelativeLayout createStarGroup(int size) {
		RelativeLayout starsGroup = new RelativeLayout(this);

		RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(size, size);
		leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftParams.addRule(RelativeLayout.CENTER_VERTICAL);

		ImageView star1Image = createStarView();
		star1Image.setId(R.id.star0);

		ImageView star2Image = createStarView();
		star2Image.setId(R.id.star1);

		ImageView star3Image = createStarView();
		star3Image.setId(R.id.star2);

		RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(size, size);
		centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(size, size);
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightParams.addRule(RelativeLayout.CENTER_VERTICAL);

		// The ids run right to left: star0 is on the right, star1 in the centre and star2 on the
		// left. Blanking star0 for under three stars and star1 for under two leaves, for example,
		// two yellow stars on the left for a 2-star score.
		starsGroup.addView(star1Image, rightParams);
		starsGroup.addView(star2Image, centerParams);
		starsGroup.addView(star3Image, leftParams);
		return starsGroup;
	}

	/**
	 * Runs only for book 3 on the free version. The shown flag is saved before showMixed(), so the
	 * message appears at most once even if this screen is rebuilt.
	 */
	private void isLocaleChanged() {
		boolean isSet = this.hasPendingResult();
		if (isSet) {
			SettingsStore settingsStore = SettingsStore.getInstance(this);
			// The message is shown only once
			if (!settingsStore.isMessageShown()) {
				settingsStore.setMessageShown();
				// Called last in onCreate, so contentLayout already holds the whole page when the
				// presenter receives it.
				adBanner = new MessagePresenter(this, contentLayout);
				adBanner.showMixed();
			}
		}
	}

	private void addTitleLine(int leftMargin, int rightMargin) {
		int color = RowColor.forRow(book.getId());
		View line = new View(this);
		line.setBackgroundColor(color);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, (int) (pageHeight * 0.01));
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.topMargin = (int) (pageHeight * 0.15F);
		params.leftMargin = leftMargin;
		params.rightMargin = rightMargin;
		contentLayout.addView(line, params);
	}

	private void attachTouchListener(View view) {
		view.setOnTouchListener(new SelectChapterTouchListener(this));
	}

	private String getChapterTitle(int number) {
		// The "%d" pattern matches literally, so for chapter 4 the template's "%d" becomes "4".
		return getResources().getString(R.string._CHAPTER_N).replaceAll("%d", Integer.toString(number));
	}

	private void addTitle(int leftMargin, int rightMargin) {
		TextView title = new TextView(this);
		title.setText(this.book.getTitle(this));
		title.setTypeface(FontManager.getInstance().getTitleTypeface(this));
		// The title may take 80% of the page width at 6% of the page height. shrinkToFit is used
		// only when that size would overflow.
		int maxWidth = (int) (pageWidth * 0.8);
		TextMeasurer measurer = new TextMeasurer();
		float textSize = pageHeight * 0.06F;
		// Shrink the title when it does not fit the page
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				!measurer.fitsWidth(title.getText().toString(), title.getTypeface(), textSize, maxWidth)
				? measurer.shrinkToFit(title.getText().toString(), title.getTypeface(), textSize, maxWidth) : textSize);
		title.setTextColor(RowColor.forRow(this.book.getId()));
		title.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, (int) (pageHeight * 0.15F));
		params.leftMargin = leftMargin;
		params.rightMargin = rightMargin;
		contentLayout.addView(title, params);
	}

	private boolean hasPendingResult() {
		// True only for book id 3 on the free version.
		return book.getId() == 3 && isFreeVersion();
	}

	private boolean isFreeVersion() {
		return FreeVersion.isFreeVersion(this);
	}

	private RelativeLayout createLockedChapterRow() {
		RelativeLayout row = new RelativeLayout(this);
		TextView title = new TextView(this);
		title.setGravity(Gravity.CENTER_VERTICAL);
		// The locked and unlocked rows share this id, so populateChapters finds the title the same
		// way in both.
		title.setId(R.id.editText1);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		row.addView(title, titleParams);
		ImageView padlock = new ImageView(this);
		padlock.setImageResource(R.drawable.padlock2_2x);
		padlock.setAdjustViewBounds(true);
		padlock.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Darkens the padlock with black at alpha 153 of 255, about 60%.
		ImageTint.applyTintSrcAtop(padlock, Color.argb(153, 0, 0, 0));
		RelativeLayout.LayoutParams padlockParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (getEnvironment().getScreenHeight() * 0.05));
		padlockParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		padlockParams.addRule(RelativeLayout.CENTER_VERTICAL);
		row.addView(padlock, padlockParams);
		return row;
	}

	private RelativeLayout createUnlockedChapterRow() {
		RelativeLayout row = new RelativeLayout(this);
		TextView title = new TextView(this);
		title.setGravity(Gravity.CENTER_VERTICAL);
		title.setId(R.id.editText1);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		row.addView(title, titleParams);
		TextView points = new TextView(this);
		// The points text is anchored top-right, and the star group sits bottom-right beneath it.
		points.setId(R.id.points);
		points.setGravity(Gravity.RIGHT);
		RelativeLayout.LayoutParams pointsParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		pointsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		row.addView(points, pointsParams);
		int starSize = (int) (getEnvironment().getScreenHeight() * 0.05);
		RelativeLayout stars = createStarGroup(starSize);
		RelativeLayout.LayoutParams starsParams = new RelativeLayout.LayoutParams(
				(int) (starSize * 3 * 0.95), RelativeLayout.LayoutParams.WRAP_CONTENT);
		starsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		starsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		row.addView(stars, starsParams);
		TextView newLabel = new TextView(this);
		newLabel.setId(R.id.new_chapter);
		newLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		// This label fills the whole row with right and centre gravity; populateChapters fills it
		// only for the first chapter without a score.
		RelativeLayout.LayoutParams newLabelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		newLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		row.addView(newLabel, newLabelParams);
		return row;
	}

	private ImageView createStarView() {
		ImageView star = createStarImage(this);
		star.setImageResource(R.drawable.star_yellow_shadow_2x);
		return star;
	}

	private BookScores loadScores() {
		int playerNumber = getEnvironment().getPlayerNumber();
		// A missing current player (-1) stops the screen with a RuntimeException, because scores
		// are read per player.
		if (playerNumber == -1) {
			throw new RuntimeException("No player in start activity.");
		}
		PlayerRepository repository = new PlayerRepository(this);
		Player player = repository.getPlayer(playerNumber);
		// The repository is closed before BookScores is built; only the player's id is passed on,
		// narrowed to int.
		repository.close();
		return new BookScores(this, (int) player.getId(), book.getId());
	}

	private void computeDimensions() {
		// Example: on an 800-tall, 1280-wide screen, margin 8, contentHeight 784, contentWidth
		// 1272, pageWidth 1221, pageHeight 736 and topPadding 23.
		margin = (int) (getEnvironment().getScreenHeight() * 0.01);
		contentHeight = getEnvironment().getScreenHeight() - margin * 2;
		contentWidth = getEnvironment().getScreenWidth() - margin;
		pageWidth = (int) (contentWidth * 0.96);
		pageHeight = (int) (contentHeight * 0.94);
		topPadding = (int) (margin + contentHeight * 0.02);
	}

	private void setPageBackground() {
		contentLayout.setBackgroundResource(R.drawable.book_page_2x);
	}

	private void addPageImage() {
		RelativeLayout layout = new RelativeLayout(this);
		// The page sits in its own full-size wrapper so that topPadding pushes it down while it
		// stays aligned to the right edge.
		layout.setPadding(0, topPadding, 0, 0);
		contentLayout.addView(layout, RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		ImageView page = new ImageView(this);
		page.setScaleType(ImageView.ScaleType.FIT_XY);
		page.setImageResource(R.drawable.background);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(page, params);
	}

	private void addChapterTint() {
		ImageView tint = ImageLoader.load(this, R.drawable.chapters_color_2x);
		tint.setScaleType(ImageView.ScaleType.FIT_XY);
		// Tints the overlay with the book's row colour, the same colour the title and rule use.
		ImageTint.applyTintSrcAtop(tint, RowColor.forRow(book.getId()));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		contentLayout.addView(tint, params);
	}

	private void addChapterFrame() {
		ImageView frame = ImageLoader.load(this, R.drawable.chapters_2x);
		frame.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		contentLayout.addView(frame, params);
	}

	protected void populateChapters(LinearLayout layout, int width, int height) {
		View topSpacer = new View(this);
		View secondSpacer = new View(this);
		// The spacers and rows all carry weight 1 with matching heights, so they split the list's
		// height into nearly equal parts. Two spacers go above the rows and one below, and each
		// divider takes 1 px.
		LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
		layout.addView(topSpacer, spacerParams);
		layout.addView(secondSpacer, spacerParams);
		chapterViews = new ArrayList<>();
		BookScores scores = loadScores();
		// Chapters after the first unplayed one are locked
		boolean locked = false;
		int highestPlayed = -1;
		for (ChapterEntry chapter : (List<ChapterEntry>) this.book.getChapters()) {
			View row;
			if (locked) {
				row = createLockedChapterRow();
				// Locked rows never call onClick, so they cannot reach chapterSelected through it.
				row.setOnClickListener(new SelectChapterClickListener(this, chapter, scores));
			} else {
				row = createUnlockedChapterRow();
				row.setOnClickListener(this);
			}
			TextView title = (TextView) row.findViewById(R.id.editText1);
			title.setTypeface(FontManager.getInstance().getTitleTypeface(this));
			title.setText(getChapterTitle(chapter.getLevelNumber()));
			// Integer division of the page height; 736 / 22 gives 33 px.
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 22);
			// chapterSelected casts the tag back to Integer, so it must stay the level id as an
			// int.
			row.setTag(chapter.getLevelId());
			row.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
			layout.addView(row);
			chapterViews.add(row);
			if (!locked) {
				// Scores are looked up by level number only while rows are still unlocked.
				ScoreRecord score = scores.getChapterScore(chapter.getLevelNumber());
				ImageView star0 = (ImageView) row.findViewById(R.id.star0);
				ImageView star1 = (ImageView) row.findViewById(R.id.star1);
				ImageView star2 = (ImageView) row.findViewById(R.id.star2);
				TextView points = (TextView) row.findViewById(R.id.points);
				TextView newLabel = (TextView) row.findViewById(R.id.new_chapter);
				if (score != null) {
					if (chapter.getLevelNumber() > highestPlayed) {
						highestPlayed = chapter.getLevelNumber();
					}
					points.setText(NumberFormatter.format(score.getPoints()));
					if (score.getStars() < 3) {
						star0.setImageResource(R.drawable.star_blank_2x);
					}
					if (score.getStars() < 2) {
						star1.setImageResource(R.drawable.star_blank_2x);
					}
					points.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 30);
					points.setPadding(0, 0, (int) (height * 0.01), 0);
					points.setTypeface(FontManager.getInstance().getNumberTypeface(this));
					newLabel.setVisibility(View.INVISIBLE);
				} else {
					points.setVisibility(View.INVISIBLE);
					star0.setVisibility(View.INVISIBLE);
					star1.setVisibility(View.INVISIBLE);
					star2.setVisibility(View.INVISIBLE);
					newLabel.setText(R.string._NEW);
					newLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 30);
					newLabel.setTypeface(FontManager.getInstance().getHighlightTypeface(this));
					locked = true;
				}
				// Unlocked rows other than the selected chapter get the touch listener; the
				// selected row and locked rows do not.
				if (chapter.getLevelNumber() != selectedChapter) {
					attachTouchListener(row);
				}
			}
			ImageView divider = new ImageView(this);
			divider.setImageResource(R.drawable.stretchable_h_line_2px);
			divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
			divider.setScaleType(ImageView.ScaleType.FIT_XY);
			layout.addView(divider);
			// The highlight is applied whether or not the selected row is locked.
			if (chapter.getLevelNumber() == selectedChapter) {
				row.setBackgroundResource(R.drawable.selection_toning_brown_2);
			}
		}
		layout.addView(new View(this), spacerParams);
	}

	public void chapterSelected(View view) {
		// This screen is finished before PlayActivity starts, so it does not stay in the back
		// stack under it.
		finish();
		Intent intent = new Intent(this, PlayActivity.class);
		int chapterId = (Integer) view.getTag();
		intent.putExtra(Extras.CHAPTER_ID, chapterId);
		startWithFade(intent);
	}

	@Override
	public void onBackPressed() {
		// While the message is showing, Back acts as its OK button instead of leaving the screen.
		if (adBanner != null && adBanner.isShowing()) {
			adBanner.onOkClicked();
		} else {
			finish();
			openActivity(SelectBookActivity.class);
		}
	}

	@Override
	public void onClick(View view) {
		// Treats selectedChapter as a position counting from 1 in chapterViews, so chapter 2 maps
		// to chapterViews.get(1). Its highlight is cleared unless that same row was tapped.
		if (selectedChapter > -1) {
			View previous = (View) chapterViews.get(selectedChapter - 1);
			if (view != previous) {
				previous.setBackgroundColor(Color.TRANSPARENT);
			}
		}
		chapterSelected(view);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// A missing BOOK_ID gives -1, which goes to getBook as is.
		int bookId = getIntent().getIntExtra(Extras.BOOK_ID, -1);
		selectedChapter = getIntent().getIntExtra(Extras.SELECTED_CHAPTER, -1);
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		this.book = new BookQuery(databaseHelper).getBook(bookId);
		databaseHelper.close();
		// Stores this book as the last one opened.
		SettingsStore.getInstance(this).setLastBook(this.book.getId());
		contentLayout = new RelativeLayout(this);
		computeDimensions();
		setPageBackground();
		addChapterTint();
		addChapterFrame();
		addPageImage();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Example: screen width 1280 and pageWidth 1221 give (int)(59 + 146.52) = 205 on the left
		// and (int)73.26 = 73 on the right; the title, rule and list share these margins.
		int leftPadding = (int) ((getEnvironment().getScreenWidth() - pageWidth) + pageWidth * 0.12);
		int rightPadding = (int) (pageWidth * 0.06);
		addTitle(leftPadding, rightPadding);
		addTitleLine(leftPadding, rightPadding);
		layout.setPadding(leftPadding, 0, rightPadding, 0);
		populateChapters(layout, pageWidth, pageHeight);
		contentLayout.addView(layout, RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The touch listener covers the whole page as well as the unlocked rows.
		attachTouchListener(contentLayout);
		setContentView(contentLayout);
		isLocaleChanged();
	}
}
