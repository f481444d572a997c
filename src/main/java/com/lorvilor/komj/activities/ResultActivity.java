/*
 * Shows the outcome of a finished round. It reads the star count, score and level from the intent,
 * picks an outcome, and builds a background, a score panel, a score text and a bottom menu. When
 * the round was not failed, the result is recorded. Progress loaded before recording
 * (levelProgress) is then compared with progress loaded after it (updatedLevels). LinearScale
 * ranges are built from these values and passed to updateScoreBar, and a ticker is started. A
 * refresher is posted 200 ms after creation in every case. The medal, progress and level-up popup
 * methods each return early when the activity is finishing.
 */
package com.lorvilor.komj.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.LevelQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.graphics.Outcome;
import com.lorvilor.komj.view.BottomMenuBar;
import com.lorvilor.komj.view.ColorPalette;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.view.MenuListener;
import com.lorvilor.komj.view.RowColor;
import com.lorvilor.komj.view.StyledTextView;
import com.lorvilor.komj.levels.ChapterProgress;
import com.lorvilor.komj.levels.LevelManager;
import com.lorvilor.komj.levels.LevelProgress;
import com.lorvilor.komj.levels.ResultRecorder;
import com.lorvilor.komj.levels.ScoreBoard;
import com.lorvilor.komj.medals.Medal;
import com.lorvilor.komj.message.MessagePresenter;
import com.lorvilor.komj.message.ProgressPair;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.text.NumberFormatter;
import com.lorvilor.komj.util.LevelDisplay;
import com.lorvilor.komj.util.LinearScale;
import com.lorvilor.komj.util.TextShadow;
import com.lorvilor.komj.views.TextMeasurer;

public class ResultActivity extends BaseActivity implements MenuListener
{
  private Player player;
  /**
   * Loaded from the player in onCreate and handed only to the result panel.
   */
  private LevelManager progressStore;
  long startTime;
  Handler handler;
  private Runnable ticker = new ResultProgressTicker(this);
  private TextView scoreText;
  private RelativeLayout rootLayout;
  /**
   * Each scale maps a progress value to a displayed value. barScale feeds the score, levelScale
   * feeds setBest, starScale feeds setTotal, and bestScale feeds setStars as a number rather than
   * a formatted word.
   */
  private LinearScale barScale;
  private LinearScale levelScale;
  private LinearScale starScale;
  private LinearScale bestScale;
  int stars;
  private int points;
  /**
   * fillPercent and yellowPercent are the old and new star fill percentages, set only in
   * computeScoreBars.
   */
  private int fillPercent;
  private int yellowPercent;
  private ChapterEntry level;
  private Book chapter;
  ResultPanel resultLayoutManager;
  MessagePresenter resultPopup;
  private boolean failed;
  /**
   * Loaded before the result is recorded, so it reflects progress from before this round.
   */
  protected LevelManager levelProgress;
  /**
   * Loaded after the result is recorded; comparing it with levelProgress reveals what this round
   * changed.
   */
  private LevelManager updatedLevels;
  LevelProgress resultCalculator;
  Outcome outcome;
  Handler handler2;

  /**
   * stars holds the STARS extra and points holds the SCORE extra, both -1 if absent.
   * failed is true only when the STARS value is 0.
   */
  private void readIntentExtras()
  {
    stars = getIntent().getIntExtra(Extras.STARS, -1);
    points = getIntent().getIntExtra(Extras.SCORE, -1);
    failed = stars == 0;
    int levelIdentifier = getIntent().getIntExtra(Extras.LEVEL_ID, -1);
    DatabaseHelper database = new DatabaseHelper(this);
    level = new LevelQuery(database).getLevel(levelIdentifier);
    chapter = new BookQuery(database).getBook(level.getBookId());
    database.close();
    // player must already be loaded here, which is why onCreate calls loadPlayer before this
    // method.
    this.outcome = Outcome.chooseOutcome(this, this.player, chapter, level, failed);
  }

  private void addBackground()
  {
    ImageView bg = ImageLoader.load(this, R.drawable.scorepage);
    bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    rootLayout.addView(bg, RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
  }

  /**
   * The score text is placed above the menu bar by id and is 16% of the screen height tall; the
   * menu bar is aligned to the bottom.
   */
  private void addButtons()
  {
    scoreText = createScoreText();
    scoreText.setId(R.id.play_button_identifier);
    scoreText.setGravity(Gravity.CENTER);
    double textHeight = getScreenHeight();
    textHeight *= 0.16;
    scoreText.setIncludeFontPadding(false);
    RelativeLayout.LayoutParams scoreLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) textHeight);
    scoreLayoutParams.addRule(RelativeLayout.ABOVE, R.id.button_array_identifier);
    rootLayout.addView(scoreText, scoreLayoutParams);
    BottomMenuBar buttonLayout = createMenuBar();
    buttonLayout.setId(R.id.button_array_identifier);
    buttonLayout.setListener(this);
    RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    rootLayout.addView(buttonLayout, buttonLayoutParams);
  }

  private TextView createScoreText()
  {
    TextView textView = new StyledTextView(this);
    View.OnClickListener clickListener = this.createScoreClickListener();
    textView.setOnClickListener(clickListener);
    textView.setText(this.outcome.getTextResId());
    TextShadow.setScaledShadow(textView, getEnvironment());
    // The text size is screen height × 120 / 1184 pixels: a 1184 px screen gives 120 px and a 2368
    // px screen gives 240 px. The text is then fitted to 90% of the width.
    float textSize = getScreenHeight();
    textSize *= 120f;
    textSize /= 1184f;
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    textView.setTypeface(FontManager.getInstance().getTypeface(this));
    textView.setTextColor(ColorPalette.getTextColor());
    textView.setGravity(Gravity.CENTER_VERTICAL);
    int maxScoreTextWidth = (int) (getScreenWidth() * 0.9f);
    new TextMeasurer().fitTextToWidth(textView, maxScoreTextWidth);
    return textView;
  }

  /**
   * The new round is started before this activity finishes.
   */
  final void replayLevel()
  {
    Intent intent = new Intent(this, PlayActivity.class);
    intent.putExtra(Extras.LEVEL_ID, level.getLevelId());
    startWithFade(intent);
    finish();
  }

  final void startNextChapter()
  {
    DatabaseHelper db = new DatabaseHelper(this);
    // The next chapter is looked up by id + 1 and used without a null check, so it must exist
    // when this is called.
    Book nextChapter = new BookQuery(db).getBook(chapter.getId() + 1);
    db.close();
    Intent intent = new Intent(this, SelectChapterActivity.class);
    intent.putExtra(Extras.BOOK_ID, nextChapter.getId());
    startWithFade(intent);
  }

  private void startSelectChapter()
  {
    Intent intent = new Intent(this, SelectChapterActivity.class);
    intent.putExtra(Extras.BOOK_ID, chapter.getId());
    intent.putExtra(Extras.LEVEL_NUMBER, level.getLevelNumber());
    startWithFade(intent);
  }

  /**
   * Looks up the level with the next number in the same chapter, so finishing level 4 starts level
   * 5.
   */
  final void startNextLevel()
  {
    DatabaseHelper db = new DatabaseHelper(this);
    ChapterEntry entry = new LevelQuery(db).getLevel(chapter.getId(), level.getLevelNumber() + 1);
    db.close();
    Intent intent = new Intent(this, PlayActivity.class);
    intent.putExtra(Extras.LEVEL_ID, entry.getLevelId());
    startWithFade(intent);
    finish();
  }

  /**
   * value comes from the ticker. Only the score always moves; the other three scales stay null
   * unless computeScoreBars found a new record or an improvement.
   */
  private void updateScoreBar(float value)
  {
    resultLayoutManager.setScore(barScale.scaleToWord(value));
    if (levelScale != null)
    {
      resultLayoutManager.setBest(levelScale.scaleToWord(value));
    }
    if (starScale != null)
    {
      resultLayoutManager.setTotal(starScale.scaleToWord(value));
    }
    if (bestScale != null)
    {
      resultLayoutManager.setStars(bestScale.scale(value));
    }
  }

  // Lets the progress ticker update the bars from outside this class
  static void applyScoreBar(ResultActivity activity, float value)
  {
    activity.updateScoreBar(value);
  }

  /**
   * The number of medals shown comes from the counter's total. The refresh listener is attached
   * before the popup is shown.
   */
  private void showMedal(Book chapterScore, Medal medal, MedalCounter counter)
  {
    int numberOfMedals = counter.totalMedals();
    resultPopup = new MessagePresenter(this, rootLayout);
    resultPopup.setListener(new ResultRefreshListener(this));
    resultPopup.showMedal(chapterScore, medal, numberOfMedals);
  }

  /**
   * Bronze, silver and gold are checked in that order, and only the first newly earned medal is
   * shown. When no new medal was earned, control falls through to showResultPopup.
   */
  final void showMedalIfEarned()
  {
    if (isFinishing())
    {
      return;
    }
    MedalCounter medalCounter = new MedalCounter(levelProgress, updatedLevels);
    boolean bronzeMedalEarned = medalCounter.isNewMedal(chapter.getId(), Medal.BRONZE);
    boolean silverMedalEarned = medalCounter.isNewMedal(chapter.getId(), Medal.SILVER);
    boolean goldMedalEarned = medalCounter.isNewMedal(chapter.getId(), Medal.GOLD);
    if (bronzeMedalEarned)
    {
      showMedal(chapter, Medal.BRONZE, medalCounter);
    }
    else if (silverMedalEarned)
    {
      showMedal(chapter, Medal.SILVER, medalCounter);
    }
    else if (goldMedalEarned)
    {
      showMedal(chapter, Medal.GOLD, medalCounter);
    }
    else
    {
      showResultPopup();
    }
  }

  /**
   * The checks run in the order completed, filled, final finished, and at most one popup is shown.
   * If none was newly reached, nothing is shown.
   */
  final void showResultPopup()
  {
    if (isFinishing())
    {
      return;
    }
    ProgressPair progressPair = new ProgressPair(levelProgress, updatedLevels);
    resultPopup = new MessagePresenter(this, rootLayout);
    if (progressPair.hasNewlyCompleted())
    {
      resultPopup.showAllStars();
    }
    else if (progressPair.hasNewlyFilled())
    {
      int starsToGo = updatedLevels.getRemainingStars();
      resultPopup.showAllBooks(starsToGo);
    }
    else if (progressPair.hasNewlyFinishedFinal())
    {
      int levelsToGo = updatedLevels.getRemainingSlots();
      resultPopup.showLastChapter(levelsToGo);
    }
  }

  /**
   * Returns the stored points for this chapter and level from before this round, or 0 when either
   * entry is missing.
   */
  private int currentBestScore()
  {
    ScoreBoard book = levelProgress.getEntry(chapter.getId());
    if (book == null)
    {
      return 0;
    }
    ChapterProgress level = book.getEntry(this.level.getLevelNumber());
    if (level == null)
    {
      return 0;
    }
    return level.getPoints();
  }

  /**
   * startTime gives the ticker a reference point, and the first tick is posted after 47 ms. The
   * star slice animates only when computeScoreBars set yellowPercent on a non-final level.
   */
  private void startTicker()
  {
    startTime = System.currentTimeMillis();
    handler.postDelayed(ticker, 47L);
    if (yellowPercent > 0)
    {
      resultLayoutManager.animateStarSlice(fillPercent, yellowPercent);
    }
  }

  /**
   * Updates the chapter image, the level name and the level display from the new progress. It then
   * shows a level-up popup whose listener is ResultNextListener.
   */
  final void showUnlockPopup()
  {
    if (isFinishing())
    {
      return;
    }
    LevelDisplay levelDisplay = resultCalculator.createResult();
    resultLayoutManager.addChapterImage(levelDisplay);
    resultLayoutManager.setLevel(levelDisplay.getNameResId());
    resultLayoutManager.updateLevel(updatedLevels);
    int newLevel = updatedLevels.getCurrentLevel();
    boolean isFemale = !player.isMale();
    int levelIndex = player.getLevel();
    resultPopup = new MessagePresenter(this, rootLayout);
    resultPopup.setListener(new ResultNextListener(this));
    resultPopup.showLevelUp(newLevel, isFemale, levelIndex);
  }

  /**
   * barScale runs from 0 to points. The star fills are truncated percentages: progress 0.456
   * becomes 45, and a score increase makes the new fill 100. On the final level both stay 0, so
   * startTicker skips the slice.
   */
  private void computeScoreBars()
  {
    // If there is neither a new record nor an improvement, only barScale is set and the other
    // scales stay null.
    barScale = new LinearScale(0, points);
    if (resultCalculator.isNewRecord() || resultCalculator.hasImproved())
    {
      levelScale = new LinearScale(resultCalculator.getBestScore(), points);
      starScale = new LinearScale(resultCalculator.getPreviousTotalPoints(), resultCalculator.getTotalPoints());
      bestScale = new LinearScale(resultCalculator.getPreviousTotalStars(), resultCalculator.getTotalStars());
      if (!levelProgress.isFinalLevel())
      {
        float oldStarValue = levelProgress.getLevelProgress();
        // A level increase fills the new star to 100%; otherwise the new fill is the progress
        // after recording.
        float newStarValue = resultCalculator.hasLevelIncreased() ? 1.0f : updatedLevels.getLevelProgress();
        fillPercent = (int) (oldStarValue * 100);
        yellowPercent = (int) (newStarValue * 100);
      }
    }
  }

  /**
   * The repeat button is left out only for the TRY_AGAIN outcome; back, achievements and
   * change-player are always present.
   */
  protected BottomMenuBar createMenuBar()
  {
    BottomMenuBar menu = new BottomMenuBar(this, getEnvironment());
    menu.enableBackButton();
    if (outcome != Outcome.TRY_AGAIN)
    {
      menu.enableRepeatButton();
    }
    menu.enableAchievementsButton();
    menu.enableChangeUserButton();
    menu.buildMenu();
    return menu;
  }

  protected View.OnClickListener createScoreClickListener()
  {
    return new ResultButtonClickListener(this);
  }

  @Override
  public void onBackClicked()
  {
    finish();
    startSelectChapter();
  }

  @Override
  public void onRepeatClicked()
  {
    finish();
    replayLevel();
  }

  @Override
  public void onSettingsClicked()
  {
  }

  @Override
  public void onAchievementsClicked()
  {
    Intent intent = new Intent(this, AchievementsActivity.class);
    intent.putExtra(Extras.ACHIEVEMENT_BOOK_ID, chapter.getId());
    intent.putExtra(Extras.ACHIEVEMENT_LEVEL_NUMBER, level.getLevelNumber());
    intent.putExtra(Extras.ACHIEVEMENT_BOOK_TITLE, chapter.getTitle(this));
    startWithFade(intent);
  }

  @Override
  public void onPlayerSelectClicked()
  {
    Intent intent = new Intent(this, SelectPlayerActivity.class);
    intent.putExtra(Extras.CHANGE_PLAYER, true);
    startWithFade(intent);
  }

  /**
   * While a popup is showing, Back acts like its OK button; otherwise it returns to chapter
   * selection.
   */
  @Override
  public void onBackPressed()
  {
    if (this.resultPopup != null && this.resultPopup.isShowing())
    {
      this.resultPopup.onOkClicked();
    }
    else
    {
      onBackClicked();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // When RESTART is set, this activity jumps straight to the start screen and builds nothing.
    if (getIntent().getBooleanExtra(Extras.RESTART, false))
    {
      startWithFade(new Intent(this, StartActivity.class));
      finish();
      return;
    }
    handler2 = new Handler();
    // The player must be loaded before readIntentExtras, which passes it to Outcome.chooseOutcome.
    player = this.loadPlayer();
    progressStore = new LevelManager(this, player);
    readIntentExtras();
    rootLayout = new RelativeLayout(this);
    addBackground();
    resultLayoutManager = new ResultPanel(this, player, progressStore, rootLayout, getScreenWidth(), getScreenHeight());
    resultLayoutManager.build(true);
    addButtons();
    setContentView(rootLayout);
    resultLayoutManager.setScore("0");
    // Created before ResultRecorder runs below, which is why it serves as the "before" snapshot.
    levelProgress = new LevelManager(this, player);
    ScoreBoard book = levelProgress.getEntry(chapter.getId());
    int bestScore = currentBestScore();
    resultLayoutManager.setBest(NumberFormatter.format(bestScore));
    resultLayoutManager.setTitle(chapter.getTitle(this) + ":" + level.getLevelNumber());
    resultLayoutManager.tintTitle(RowColor.forRow(chapter.getId()));
    if (book != null)
    {
      ChapterProgress levelEntry = book.getEntry(level.getLevelNumber());
      if (levelEntry != null)
      {
        levelEntry.getPoints();
      }
    }
    // When failed is true, nothing is recorded, and handler, resultCalculator and
    // updatedLevels stay null.
    if (!failed)
    {
      DatabaseHelper database = new DatabaseHelper(this);
      new ResultRecorder(database, this).recordResult(player.getId(), player.getName(), level, points, stars);
      database.close();
      updatedLevels = new LevelManager(this, player);
      resultCalculator = new LevelProgress(this, player, chapter, level, points, levelProgress, updatedLevels);
      computeScoreBars();
      handler = new Handler();
      startTicker();
    }
    // Posted whether or not the round was failed.
    handler2.postDelayed(new ResultRefresher(this), 200L);
  }
}
