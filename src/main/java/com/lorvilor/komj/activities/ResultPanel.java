/*
 * Builds a result screen by placing views at computed margins inside a given RelativeLayout. It
 * shows an optional title with three star slots and score and best rows, then the player's name,
 * total, stars and level rows, a level progress bar and a chapter image on the right. build runs
 * computeLayout first, and every row helper turns a row index into margins through getRowY, so
 * build must precede every setter, animation and updateLevel call. The title, star slots, score
 * and best views exist only after build(true). Rows -1 and -2 sit above the name, then 0 is total,
 * 1 stars, 2 level and 3 the level banner and bar.
 */
package com.lorvilor.komj.activities;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.text.NumberFormatter;
import com.lorvilor.komj.util.FreeVersion;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.util.LevelDisplay;
import com.lorvilor.komj.util.TextShadow;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.views.TextMeasurer;

public class ResultPanel {
	
	private Context context;
	private RelativeLayout container;
	private Player player;
	private int width;
	private int height;
	private boolean wideScreen;
	private int leftX;
	private int topY;
	private float rowHeight;
	private float spacing;
	private float lineHeight;

	private TextView scoreText;
	private TextView bestText;
	private TextView totalText;
	private TextView starsText;
	private TextView levelText;

	private ImageView titleImage;
	private TextView titleText;

	private ImageView starImageOne;
	private ImageView starImageTwo;
	private ImageView starImageThree;

	private int padding;
	private int padding2;

	private ImageView fillSlice;
	private int barFullWidth;

	private ImageView yellowSlice;
	private RelativeLayout.LayoutParams barParams;
	private LevelManager level;
	private TextView bannerText;
	private LevelDisplay levelStatus;
	
	/**
	 * The LevelDisplay made here supplies the level name used by addLevelRow; width and height are
	 * the pixel sizes that every layout ratio is taken from.
	 */
	public ResultPanel(Context context, Player player, LevelManager level, RelativeLayout container, int width, int height) {
		this.context = context;
		this.container = container;
		this.width = width;
		this.height = height;
		this.player = player;
		this.level = level;
		
		levelStatus = new LevelDisplay(level, player, context);
	}
	
	/**
	 * Only valid after build(true), since titleImage is created by addTitle.
	 */
	public void tintTitle(int color) {
		
		ImageTint.applyTintSrcAtop(titleImage, color);

	}
	
	/**
	 * from and to are percentages of the full bar width, multiplied before dividing to keep
	 * integer precision: a 410 px bar animated from 25 to 75 grows the orange slice from 102 to
	 * 307 px over 1.5 s. Only the orange slice moves; the yellow slice keeps its width.
	 */
	public void animateStarSlice(int from, int to) {
		
		int fromWidth = (from * barFullWidth) / 100;
		int toWidth = (to * barFullWidth) / 100;
		WidthAnimation animation = new WidthAnimation(fillSlice, fromWidth, toWidth);
		animation.setDuration(1500);
		fillSlice.startAnimation(animation);
		
	}
	
	/**
	 * Removing the old banner and both slices first keeps repeated calls from stacking them. At
	 * the top level the banner shows the max-level string. Both slices take the same progress
	 * fraction, where 0 gives an empty bar and 1 a full one, and the yellow slice is added last so
	 * it is drawn above the orange.
	 */
	public void updateLevel(LevelManager level) {
		
		if(yellowSlice != null)
			container.removeView(yellowSlice);
		
		if(fillSlice != null)
			container.removeView(fillSlice);
		
		if(bannerText != null)
			container.removeView(bannerText);
			
		bannerText = addIntTextRow(isMaxLevel(level.getCurrentLevel()) ? R.string._MAX_LEVEL : R.string._NEXT_LEVEL, 3);
		
		addBarBackground();
		
		float p = level.getLevelProgress();
		
		addBar(p);
		addYellowBar(p);
		
	}
	
	/**
	 * The top level is 5 in the free version and 10 otherwise; only an exact match counts.
	 */
	private boolean isMaxLevel(int currentLevel) {

		if(FreeVersion.isFreeVersion(context))
			return currentLevel == 5;
		
		return currentLevel == 10;
	}

	/**
	 * A height-to-width ratio above 1136:768 takes the first branch, which derives the layout from
	 * the height: 1080x1920 gives 1474560 > 1226880, so leftX = (int)(540 - 455.04) = 84, topY =
	 * 514 and rowHeight = 115.2. padding is 3% of the inner width between the side margins;
	 * spacing and lineHeight are 0.2 and 1.2 row heights.
	 */
	private void computeLayout() {
		
		wideScreen = getHeight() * 768 > getWidth() * 1136;
		
		if(wideScreen) {
			leftX = (int)(getWidth() * 0.5 - getHeight() * 0.237);
			float w = getHeight() * 0.06f;
			
			topY = (int)(getHeight() * 0.268);
			
			rowHeight = w;
		}
		else {
			leftX = (int)(getWidth() * 0.15);
			// topY grows with the height-to-width ratio: 768x1136 is not above the threshold and
			// gets 1136 * 1136 * 0.1825 / 768 = 306.
			topY = (int)(getHeight() * getHeight() * 0.1825 / getWidth());
			rowHeight = getWidth() * 0.08875f; 
		}
	
		padding = (int)((getWidth() - 2 * leftX) * 0.03f);
		padding2 = padding * 2;
		
		spacing = rowHeight * 0.2f;
		lineHeight = rowHeight * 1.2f;
		
	}
	
	/**
	 * Sized by createBarParams exactly like the orange slice, so equal progress covers the same
	 * span; it is kept so updateLevel can remove it.
	 */
	public void addYellowBar(float progress) {
		
		ImageView slice = ImageLoader.load(context, R.drawable.levelbar_yellow_slice_2x);
		slice.setScaleType(ScaleType.FIT_XY);
		
		yellowSlice = slice;		
		RelativeLayout.LayoutParams params = createBarParams(progress);
		
		container.addView(slice, params);
		
	}
	
	/**
	 * computeLayout must come first, because every params helper reads leftX, topY and the row
	 * sizes. Positions come from margins, so the order of these calls only decides which views are
	 * drawn above others.
	 */
	public void build(boolean showTitle) {
		
		computeLayout();
		
		if(showTitle) {
			
			addScoreRow();
			addBestRow();
			addTitle();
		}
		
		addLabel(player.getName());
		
		addTotalRow();
		addStarsRow();
		addLevelRow();
		updateLevel(level);
		
		addChapterView();
		
	}
	
	/**
	 * Builds a separate LevelDisplay for the chapter image instead of reusing the field.
	 */
	private void addChapterView() {
		
		LevelDisplay levelStatus = new LevelDisplay(level, player, context);
		addChapterImage(levelStatus);
		
	}
	
	/**
	 * titleImage and the pattern image share one params object, so the pattern lies over the title
	 * at leftX, getRightX wide, one row tall, at getTopY above the score rows. The title label
	 * takes the name label's size but is moved up to the title's top, and the blank star slots are
	 * then laid over the title's right end.
	 */
	private void addTitle() {

		titleImage = ImageLoader.load(context, R.drawable.result_title_2x);
		ImageView bgImage = ImageLoader.load(context, R.drawable.chapter_sign_pattern_2x);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getRightX(), (int)getRowHeight());
		params.leftMargin = leftX;
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);		
		params.topMargin = getTopY();
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		container.addView(titleImage, params);
		container.addView(bgImage, params);
		
		titleText = createLabel("");
		RelativeLayout.LayoutParams labelParams = createLabelParams();
		labelParams.topMargin = params.topMargin;
		
		container.addView(titleText, labelParams);
		
		addStarRow();
		
	}
	
	private void addLabel(String name) {
	
		TextView label = createLabel(name);
		RelativeLayout.LayoutParams params = createLabelParams(); 
			
		container.addView(label, params);
		
	}

	/**
	 * Yellow stars go on the same spots as the blank slots laid out by addTitle and are animated
	 * in one after another.
	 */
	public void showStars(int numStars) {
		
		addStars(numStars);
	}
	
	public void setScore(String score) {
		scoreText.setText(score);
	}
	
	/**
	 * Shows a count such as 12/270, or 12/81 in the free version.
	 */
	public void setStars(int stars) {
		starsText.setText(Integer.toString(stars) + "/" + getMaxStarsText());
	}
	
	public void setTotal(String totalScore) {
		totalText.setText(totalScore);
	}
	
	public void setLevel(int level) {
		levelText.setText(level);
	}
	
	public void setBest(String bestScore) {
		bestText.setText(bestScore);
	}
	
	/**
	 * The background is row 3's value slot shrunk to 90% of its width and 80% of its height about
	 * its centre; the slices shrink again from this box.
	 */
	private void addBarBackground() {

		ImageView bgImage = ImageLoader.load(context, R.drawable.levelbar_bg_2x);
		bgImage.setScaleType(ScaleType.FIT_XY);
		
		RelativeLayout.LayoutParams params = createBarBaseParams();
		
		container.addView(bgImage, params);
		
	}

	/**
	 * barFullWidth is the slice width at progress 1, which animateStarSlice uses for its
	 * percentages: a 480 px value slot gives a 432 px background and a 410 px full slice.
	 */
	private void addBar(float progress) {

		ImageView slice = ImageLoader.load(context, R.drawable.levelbar_orange_slice_2x);
		slice.setScaleType(ScaleType.FIT_XY);

		fillSlice = slice;
		
		RelativeLayout.LayoutParams params = createBarParams(progress);
		
		barFullWidth = createBarParams(1f).width;
		barParams = params;
		
		container.addView(slice, params);
		
	}
	
	/**
	 * Caption and value both use row -1, the caption in the upper half-row slot and the value half
	 * a row lower.
	 */
	private void addScoreRow() {
		addIntTextRow(R.string._SCORE, -1);
		scoreText = addTextRow("0", -1);
		
	}

	private void addStarsRow() {
		int stars = level.getTotalStars();

		addIntTextRow(R.string._STARS, 1);
		
		starsText = addTextRow(Integer.toString(stars) + "/" + getMaxStarsText(), 1);		
	}
	
	/**
	 * Row -2 has the same height as row -1, but getLabelX shifts it right so best sits beside
	 * score.
	 */
	private void addBestRow() {

		addIntTextRow(R.string._YOUR_BEST, -2);
		bestText = addTextRow("0", -2);
		
	}
	
	private String getMaxStarsText() {
		if(FreeVersion.isFreeVersion(context))
			return "81";
		
		return "270";
	}

	/**
	 * Only row -2 moves right, by 1.1 label widths: leftX 84 and width 437 put it at 84 + 480 =
	 * 564.
	 */
	private int getLabelX(int row, int width) {
		
		if(row == -2) {
			
			return (int)(leftX + 1.1 * width);
		}
		return leftX;
		
	}

	private void addTotalRow() {
		
		int points = level.getTotalPoints();
		
		addIntTextRow(R.string._TOTAL_SCORE, 0);
		totalText = addTextRow(NumberFormatter.format(points), 0);
	}

	/**
	 * The level name resource comes from the LevelDisplay built in the constructor.
	 */
	private void addLevelRow() {

		addIntTextRow(R.string._LEVEL, 2);
		levelText = addIntTextRowSmall(levelStatus.getNameResId(), 2);
		
	}

	/**
	 * Takes a string resource id, but otherwise places the text like addTextRow, in medium text in
	 * the value slot.
	 */
	private TextView addIntTextRowSmall(int resId, int row) {
		TextView view = createMediumText();
		view.setText(resId);
		
		RelativeLayout.LayoutParams params = createRowParams(row);

		container.addView(view, params);
		
		return view;
	}

	/**
	 * Captions use the small caption font in the slot from createWideRowParams; returning the view
	 * lets updateLevel keep the banner and later remove it.
	 */
	private TextView addIntTextRow(int resId, int row) {
		TextView view = createSmallText();
		view.setText(resId);
		
		RelativeLayout.LayoutParams params = createWideRowParams(row);
		
		container.addView(view, params);
		
		return view;
	}
	
	private TextView addTextRow(String name, int row) {
		TextView view = createMediumText();
		view.setText(name);
		
		RelativeLayout.LayoutParams params = createRowParams(row);
		
		container.addView(view, params);
		
		return view;
	}
	
	/**
	 * Text is 4% of the panel height, larger than values at 3% and captions at 2.2%; it has single
	 * padding, while values get double.
	 */
	private TextView createLabel(String name) {
		
		TextView view = createBaseText();
		
		view.setText(name);
		view.setTypeface(FontManager.getInstance().getValueFont(context));
		
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeight() * 0.04f);
		view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		view.setPadding(padding, 0, 0, 0);
		
		return view;
	}

	private TextView createSmallText() {
		
		TextView view = createBaseText();

		view.setTypeface(FontManager.getInstance().getCaptionFont(context));
		
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeight() * 0.022f);
		view.setPadding(padding, 0, 0, 0);
		
		return view;
		
	}

	private TextView createMediumText() {
		
		TextView view = createBaseText();

		view.setTypeface(FontManager.getInstance().getValueFont(context));
		
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeight() * 0.03f);
		view.setPadding(padding2, 0, 0, 0);
		
		return view;
		
	}

	/**
	 * The shared base of the three text styles: white with a black shadow, centred vertically in
	 * its box.
	 */
	private TextView createBaseText() {
		
		TextView view = new TextView(context);

		view.setTextColor(Color.WHITE);
		TextShadow.setBlackShadow(context, view);
		
		view.setGravity(Gravity.CENTER_VERTICAL);
		
		return view;
		
	}

	/**
	 * The slots use the same 0.7-row size as getStarSize, so the yellow stars from addStars cover
	 * them exactly.
	 */
	private void addStarRow() {

		int size = (int)(getRowHeight() * 0.7);
		
		ImageView star1 = createBlankStar();
		ImageView star2 = createBlankStar();
		ImageView star3 = createBlankStar();
		
		addStar(star1, 1, size);
		addStar(star2, 2, size);
		addStar(star3, 3, size);
		
	}

	/**
	 * Slot 3 is the leftmost because addStar subtracts number times size from the right edge, so
	 * stars fill from the left. They start 0, 400 and 800 ms apart and each entrance lasts 600 ms.
	 * A count of 0 adds nothing, and any count above 3 shows three.
	 */
	private void addStars(int numStars) {
		if(numStars == 0)
			return;
		
		int size = getStarSize();
		starImageOne = createYellowStar();
		addStar(starImageOne, 3, size);
		Animation animation = createEntranceAnimation(0);
		starImageOne.startAnimation(animation);
		
		if(numStars == 1)
			return;
		
		starImageTwo = createYellowStar();
		addStar(starImageTwo, 2, size);
		animation = createEntranceAnimation(400);
		starImageTwo.startAnimation(animation);

		if(numStars == 2)
			return;
		
		starImageThree = createYellowStar();
		addStar(starImageThree, 1, size);
		animation = createEntranceAnimation(800);
		starImageThree.startAnimation(animation);

	}
	
	private int getStarSize() {
		
		return (int)(getRowHeight() * 0.7);
		
	}

	/**
	 * The star fades in while growing from 20% to 150% over 400 ms, then shrinks by 0.667 over 200
	 * ms, ending near full size (1.5 x 0.667). The fill flags keep a delayed star at its invisible
	 * start state until its offset, and keep the final state afterwards.
	 */
	private Animation createEntranceAnimation(long delay) {
		
		Animation fadeIn = createFadeIn(delay);
		Animation scaleIn = createScaleIn(delay);
		delay += 400;
		Animation scaleOut = createScaleOut(delay);
		
		AnimationSet set = new AnimationSet(true);
		
		set.addAnimation(fadeIn);
		set.addAnimation(scaleIn);
		set.addAnimation(scaleOut);
		
		set.setFillBefore(true);
		set.setFillAfter(true);

		return set;
	}

	private Animation createFadeIn(long delay) {
		AlphaAnimation animation = new AlphaAnimation(0, 1);
		animation.setDuration(400);
		animation.setStartOffset(delay);
		animation.setFillBefore(true);
		animation.setFillAfter(true);
		
		return animation;
	}
	
	private Animation createScaleIn(long delay) {
		
		ScaleAnimation animation = new ScaleAnimation(0.2f, 1.5f, 0.2f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(400);
		animation.setStartOffset(delay);
		animation.setFillBefore(true);
		animation.setFillAfter(true);
		
		return animation;
	}

	private Animation createScaleOut(long delay) {
		
		ScaleAnimation animation = new ScaleAnimation(1, 0.667f, 1, 0.667f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(200);
		animation.setStartOffset(delay);
		animation.setFillBefore(true);
		animation.setFillAfter(true);
		
		return animation;
	}

	/**
	 * Slots count leftward from the right edge leftX + getRightX, less a gap of 0.2 sizes: a right
	 * edge of 1000 with size 80 puts slot 1 at 1000 - 80 - 16 = 904 and slot 3 at 744. A top
	 * offset of 0.15 rows centres the 0.7-row star in the title row.
	 */
	private void addStar(ImageView star, int number, int size) {
		
		int x = leftX + getRightX() - number * size - (int)(size * 0.2);
		double y = getTopY();
		double height = getRowHeight();
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		params.leftMargin = x;
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.topMargin = (int)(y + height * 0.15);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		container.addView(star, params);		
		
	}

	private ImageView createYellowStar() {
		
		ImageView star = ImageLoader.load(context, R.drawable.star_yellow_shadow_2x);
		star.setScaleType(ScaleType.FIT_XY);
		
		return star;
	}

	private ImageView createBlankStar() {
		
		ImageView star = ImageLoader.load(context, R.drawable.star_blank_wood_2x);
		star.setScaleType(ScaleType.FIT_XY);
		return star;
	}
	
	/**
	 * The height spans three spacings and four line heights, the reach of rows 0 to 3, plus 1%,
	 * and the width keeps a 274:374 ratio: spacing 20 and lineHeight 120 give 540, then 545 tall
	 * and 399 wide. The image is right-aligned with the left margin mirrored, and its top matches
	 * row 0.
	 */
	public void addChapterImage(LevelDisplay levelDisplay) {
		
		int height = (int)(spacing * 3 + lineHeight * 4);
		height = (int)(height * 1.01);
		int width = height * 274 / 374;
		
		ImageView chapterImage = levelDisplay.getImage();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.rightMargin = leftX;
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.topMargin = (int)(topY + rowHeight + spacing);
		
		container.addView(chapterImage, params);
		
	}

	/**
	 * The value slot is 48% of the inner width and 0.7 rows tall, starting half a row below the
	 * row's Y so that it sits under the caption slot.
	 */
	private RelativeLayout.LayoutParams createRowParams(int row) {
		
		double rowHeight = getRowHeight(); 
		int labelWidth = (int)((getWidth() - leftX * 2) * 0.48);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(labelWidth, (int)(rowHeight * 0.7));
		params.leftMargin = getLabelX(row, labelWidth);
		
		double y = getRowY(row);
		
		params.topMargin = (int)(y + rowHeight * 0.5);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		return params;
		
	}

	/**
	 * The caption slot has the value slot's width and left edge but is half a row tall and sits at
	 * the row's Y.
	 */
	private RelativeLayout.LayoutParams createWideRowParams(int row) {
		
		double rowHeight = getRowHeight(); 
		int labelWidth = (int)((getWidth() - leftX * 2) * 0.48);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(labelWidth, (int)(rowHeight * 0.5));
		params.leftMargin = getLabelX(row, labelWidth);

		double y = getRowY(row);
		params.topMargin = (int)(y);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		return params;
		
	}

	/**
	 * The name label runs from leftX to the same right bound as getRightX, at topY, one row tall.
	 */
	private RelativeLayout.LayoutParams createLabelParams() {
		
		int width = (int)(getWidth() - leftX * 1.95 ); 
		int height = (int)rowHeight;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.leftMargin = leftX;
		params.topMargin = topY;
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		return params;
		
	}

	private RelativeLayout.LayoutParams createBarBaseParams() {
		
		RelativeLayout.LayoutParams params = createRowParams(3);
		params = scaleParams(params, 0.9f, 0.8f);
		
		return params;
	}

	/**
	 * Width is multiplied by progress only after scaleParams has centred the full bar, so the left
	 * edge stays fixed and the slice grows rightward: progress 0.5 on a 410 px bar gives 205 px.
	 */
	private RelativeLayout.LayoutParams createBarParams(float progress) {
		
		RelativeLayout.LayoutParams params = scaleParams(createBarBaseParams(), 0.95f, 0.8f);
		params.width = (int)(params.width * progress);
		
		return params;
		
	}

	/**
	 * Shrinks a box about its centre by adding half the lost size to each margin: width 480 at 0.9
	 * becomes 432, with 24 added to leftMargin. Only the left and top parent rules are set on the
	 * result.
	 */
	private RelativeLayout.LayoutParams scaleParams(
			RelativeLayout.LayoutParams params, float sizeX, float sizeY) {
		
		int endHeight = (int)(params.height * sizeY);
		int endWidth = (int)(params.width * sizeX);
		
		RelativeLayout.LayoutParams result = new RelativeLayout.LayoutParams(endWidth, endHeight);
		int offX = (params.width - endWidth) / 2;
		int offY = (params.height - endHeight) / 2;
		
		result.leftMargin = params.leftMargin + offX;
		result.topMargin = params.topMargin + offY;
		result.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		result.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		return result;
	}

	private int getWidth() {
		return width;
	}

	private int getHeight() {
		return height;
	}

	private float getRowHeight() {
		return rowHeight;
	}

	/**
	 * With rowHeight 100 (spacing 20, lineHeight 120), row 0 is topY + 120, row 1 is topY + 260
	 * and row 3 is topY + 540. Every negative row maps to topY - 140, one line above the name.
	 */
	private float getRowY(int row) {
		
		if(row >= 0) {
			
			return topY + rowHeight + spacing * (row + 1) + lineHeight * row;
		}
		
		return topY - spacing - lineHeight;
	}

	/**
	 * The title sits above the score rows; with the same numbers it lands at topY - 254 (34 + 120
	 * + 100).
	 */
	private int getTopY() {
		
		return (int)(topY - (spacing * 1.7 + lineHeight + rowHeight));
	}

	private int getRightX() {
		return (int)(getWidth() - leftX * 1.95);
	}
	

	/**
	 * Needs build(true). The text is fitted to the inner width minus 3.5 star sizes so it stays
	 * clear of the star slots: an inner width of 912 with 80 px stars leaves 632 px.
	 */
	public void setTitle(String title) {
		titleText.setText(title);
		
		int width = (int)((getWidth() - 2 * leftX) - getStarSize() * 3.5);
		
		new TextMeasurer().fitTextToWidth(titleText, width);
		
	}
	
}
