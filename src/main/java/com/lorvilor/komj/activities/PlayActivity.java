/*
 * Runs one round of a level. It loads the level and its questions, then fills a queue of
 * full-screen views: an intro screen with the book title and level number, then one options view
 * per question. It slides the view at the head of that queue off to reveal the next one. A
 * countdown task is posted 500 ms after creation, and answers arrive through onCorrect and
 * onWrong. A correct answer advances questionIndex and queues the next question's view. A wrong
 * answer costs a heart and a 5000 ms penalty. When the questions run out or the hearts reach zero,
 * finishRound computes the remaining time, queues a stars view and posts the launch of the result
 * screen.
 */
package com.lorvilor.komj.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.animation.AnimationHelper;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.LevelQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.questions.Question;
import com.lorvilor.komj.questions.QuestionFactory;
import com.lorvilor.komj.sound.GameSounds;
import com.lorvilor.komj.sound.SoundEffects;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.views.QuestionBuilder;
import com.lorvilor.komj.views.TextMeasurer;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class PlayActivity extends BaseActivity
    implements DeleteListener, OptionListener, GameMenuListener
{
  private Book book;
  private RelativeLayout rootLayout;
  private TextView subtitleView;
  RelativeLayout answerLayer;
  private QuestionBuilder questionView;
  private OptionsLayout optionsLayout;
  Handler handler;
  private Runnable timerTask;
  private int headerHeight;
  private int contentHeight;
  private int screenWidth;
  TextView centerText;
  PlayerCardView header;
  private PauseOverlay pausePopup;
  /**
   * Question objects for this level in play order; questionIndex points at the one currently on
   * screen.
   */
  private List questions;
  private int questionIndex;
  /**
   * Views waiting to be shown in answerLayer; the head is the view currently visible and the
   * second element is the one showNextQuestion reveals.
   */
  private Queue answerQueue;
  ChapterEntry currentLevel;
  private int headerPadding;
  /**
   * Lives left, starting at 3; each wrong answer takes one, at 0 the round ends, and the final
   * value becomes the number of stars shown.
   */
  int hearts;
  int countdown;
  /**
   * startTime, endTime, elapsedTime, remainingTime, penaltyTime and timeLimit are all in
   * milliseconds.
   */
  private long startTime;
  private long endTime;
  private int elapsedTime;
  int remainingTime;
  /**
   * Grows by 5000 per wrong answer and is subtracted from the remaining time when the round ends.
   */
  private int penaltyTime;
  private int timeLimit;

  private void createTimerTask()
  {
    timerTask = new CountdownTask(this);
  }

  /**
   * Swaps the visible view for the next queued one; the queue must hold at least two views, since
   * the head is removed and the following one is peeked and added.
   */
  final void showNextQuestion()
  {
    View currentView = (View) answerQueue.remove();
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    View bg = new View(this);
    bg.setBackgroundColor(Color.BLACK);
    // Inserting at index 0 puts the black overlay behind the current view, so it only shows
    // through as the current view slides away.
    answerLayer.addView(bg, 0, layoutParams);
    Animation anim = new AlphaAnimation(0.7f, 0.0f);
    anim.setDuration(500);
    anim.setFillAfter(false);
    bg.startAnimation(anim);

    View nextView = (View) answerQueue.peek();
    // Also inserted at index 0, so the new view sits beneath the overlay and the outgoing view
    // until the slide finishes.
    answerLayer.addView(nextView, 0, layoutParams);

    anim = createSlideAnimation();
    // The listener is handed both the outgoing view and the overlay, so it can act on them once
    // the slide ends.
    anim.setAnimationListener(new RemoveViewsListener(this, currentView, bg));
    currentView.startAnimation(anim);
  }

  private Animation createSlideAnimation()
  {
    // Moves the view from x 0 to minus the screen width, so it ends fully off the left edge;
    // fillAfter keeps it there instead of snapping back.
    Animation animation = new TranslateAnimation(0.0f, -getEnvironment().getWidth(), 0.0f, 0.0f);
    animation.setFillAfter(true);
    animation.setDuration(500);
    return animation;
  }

  /**
   * Shrinks a view to 10% about its own center while fading it to transparent over 1000 ms, and
   * holds the end state; this class itself never calls it.
   */
  final Animation createFadeScaleAnimation()
  {
    ScaleAnimation animation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
    AnimationSet scaleAnimation = new AnimationSet(true);
    scaleAnimation.addAnimation(animation);
    scaleAnimation.addAnimation(alphaAnimation);
    scaleAnimation.setDuration(1000);
    scaleAnimation.setFillAfter(true);
    return scaleAnimation;
  }

  /**
   * Must run after questions is loaded; with 10 questions the header starts as "1/10".
   */
  private void addHeader()
  {
    header = new PlayerCardView(this, getEnvironment().getWidth(), headerHeight);
    header.setId(R.id.play_header_identifier);
    header.deselect();
    header.setListener(this);
    header.setText("1/" + questions.size());

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, headerHeight);
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    rootLayout.addView(header, params);
  }

  /**
   * The layer is bottom-aligned and contentHeight tall, so its top edge falls inside the header,
   * which is added later and therefore drawn above it.
   */
  private void addAnswerLayer()
  {
    answerLayer = new RelativeLayout(this);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, contentHeight);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    rootLayout.addView(answerLayer, params);
  }

  /**
   * The options layout is configured first because the QuestionBuilder takes its option and
   * question sizes from that layout.
   */
  private void setupQuestionView()
  {
    Question question = (Question) questions.get(questionIndex);
    int options = question.getOptions().length;
    boolean longQuestion = question.isLongQuestion();
    // Only the question with this exact id, compared ignoring case, is laid out with the fraction
    // flag.
    boolean isFraction = question.getId().equalsIgnoreCase("P5_07_01");
    optionsLayout.configure(options, longQuestion, isFraction);

    questionView = new QuestionBuilder(this, question, getEnvironment());
    questionView.setSize(optionsLayout.getOptionWidth(), optionsLayout.getOptionHeight());
    questionView.setQuestionSize(optionsLayout.getQuestionWidth(), optionsLayout.getQuestionHeight());
    questionView.build();
  }

  /**
   * Runs when the last question is answered or the hearts reach zero. The end time must be
   * recorded before the elapsed and remaining times are computed. The stars view is queued so that
   * showNextQuestion slides the last options view away to reveal it.
   */
  final void finishRound()
  {
    optionsLayout.clearTouchListeners();
    header.deselect();
    recordEndTime();
    computeElapsedTime();
    computeRemainingTime();
    StarsView starsView = new StarsView(this, getScreenWidth(), getScreenHeight());
    setBackground(starsView);
    starsView.setNumberOfStars(hearts);
    addAnswerView(starsView);
    showNextQuestion();
    allowScreenOff();
    // The result screen is launched 1 second later, which leaves time for the 500 ms slide to
    // finish.
    handler.postDelayed(new LaunchResultTask(this), 1000L);
  }

  private void keepScreenOn()
  {
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  private void allowScreenOff()
  {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  private void addAnswerView(View view)
  {
    answerQueue.add(view);
  }

  private void addCenterText(RelativeLayout relativeLayout)
  {
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    relativeLayout.addView(centerText, layoutParams);
  }

  private void showCorrectFeedback(RelativeLayout.LayoutParams params)
  {
    ImageView correctImage = ImageLoader.load(this, R.drawable.correct_2x);
    rootLayout.addView(correctImage, params);
    correctImage.startAnimation(AnimationHelper.createFeedbackAnimation(600L));
  }

  private void addSubtitle(RelativeLayout layout)
  {
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) (0.3 * contentHeight));
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    layout.addView(subtitleView, layoutParams);
  }

  private void setBackground(RelativeLayout view)
  {
    view.setBackgroundResource(R.drawable.background);
  }

  final void recordStartTime()
  {
    startTime = System.currentTimeMillis();
  }

  private void recordEndTime()
  {
    endTime = System.currentTimeMillis();
  }

  private void computeElapsedTime()
  {
    elapsedTime = (int) (endTime - startTime);
  }

  /**
   * With timeLimit 30000 and penalty 5000: if elapsed is 12000, the result is 30000 - 12000 - 5000
   * = 13000. If elapsed is 20000, it passes 30000 - 15000, so the result is 15000 - 5000 = 10000.
   * With no hearts left, the result is 0.
   */
  private void computeRemainingTime()
  {
    if (hearts == 0)
    {
      remainingTime = 0;
    }
    else if (elapsedTime > timeLimit - 15000)
    {
      remainingTime = 15000 - penaltyTime;
    }
    else
    {
      remainingTime = timeLimit - elapsedTime - penaltyTime;
    }
  }

  /**
   * Builds the intro screen. centerText and subtitleView must be created before their add methods
   * run, because those methods add the fields.
   */
  private RelativeLayout createLayout()
  {
    RelativeLayout relativeLayout = new RelativeLayout(this);
    setBackground(relativeLayout);
    createCenterText();
    addCenterText(relativeLayout);
    createSubtitle();
    addSubtitle(relativeLayout);
    return relativeLayout;
  }

  /**
   * Each call replaces optionsLayout with a new layout sized for the current hearts, so
   * finishRound clears listeners only on the most recent one. setupQuestionView needs
   * optionsLayout to be set first.
   */
  private RelativeLayout createOptionsView()
  {
    optionsLayout = new OptionsLayout(this, screenWidth, contentHeight, hearts);
    optionsLayout.setListener(this);
    setupQuestionView();
    View[] optionViews = questionView.getOptionViews();
    setBackground(optionsLayout);
    optionsLayout.showButtons(optionViews.length, questionView.isTimed());
    // This local variable shadows the field, which is why the builder is reached through
    // this.questionView on the next lines.
    View questionView = this.questionView.getQuestionView();
    optionsLayout.addQuestionView(questionView);
    optionsLayout.addOptions(optionViews, this.questionView.isTimed());
    return optionsLayout;
  }

  private void createCenterText()
  {
    centerText = new TextView(this);
    // The text size is in pixels, 30% of the content height; for a content height of 906 px that
    // is about 272 px.
    centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentHeight * 0.3f);
    centerText.setTypeface(FontManager.getInstance().getTypeface(this));
    centerText.setGravity(Gravity.CENTER);
  }

  private void createSubtitle()
  {
    subtitleView = new TextView(this);
    String bookName = book.getTitle(this);
    String text = bookName + ":" + currentLevel.getLevelNumber();
    subtitleView.setText(text);
    subtitleView.setGravity(Gravity.CENTER);
    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentHeight * 0.1f);
    subtitleView.setTypeface(FontManager.getInstance().getTypeface(this));
    // The text is then fitted to 80% of the screen width.
    new TextMeasurer().fitTextToWidth(subtitleView, (int) (getScreenWidth() * 0.8));
  }

  /**
   * Stops and releases the music, lets the screen turn off again, and returns to chapter selection
   * with this book and level number.
   */
  @Override
  public void onExitToChapters()
  {
    allowScreenOff();
    GameSounds.getInstance(this).stopMusic();
    GameSounds.getInstance(this).releaseMusic();
    finish();
    Intent intent = new Intent(this, SelectChapterActivity.class);
    intent.putExtra(Extras.BOOK_ID, book.getId());
    intent.putExtra(Extras.LEVEL_NUMBER, currentLevel.getLevelNumber());
    startWithFade(intent);
  }

  /**
   * questionIndex is incremented before the bounds check. With 10 questions, the tenth correct
   * answer makes it 10 and ends the round.
   */
  @Override
  public void onCorrect(RelativeLayout.LayoutParams params)
  {
    showCorrectFeedback(params);
    SoundEffects.getInstance(this).playCorrect();
    questionIndex++;
    if (questionIndex < questions.size())
    {
      addAnswerView(createOptionsView());
      showNextQuestion();
      // Integer addition happens before concatenation, so after the first correct answer
      // questionIndex is 1 and the header shows "2/10".
      header.setText(questionIndex + 1 + "/" + questions.size());
    }
    else
    {
      GameSounds.getInstance(this).playResultMusic();
      finishRound();
    }
  }

  /**
   * Restarts this activity with the same level id, which gives a fresh round with full hearts and
   * no penalty.
   */
  @Override
  public void onRetry()
  {
    GameSounds.getInstance(this).stopMusic();
    finish();
    Intent intent = new Intent(this, PlayActivity.class);
    intent.putExtra(Extras.LEVEL_ID, currentLevel.getLevelId());
    startWithFade(intent);
  }

  /**
   * A wrong answer does not advance to the next question. On the last heart, finishRound is
   * delayed by 500 ms.
   */
  @Override
  public void onWrong(RelativeLayout.LayoutParams params)
  {
    header.animateRating();
    hearts--;
    penaltyTime += 5000;
    SoundEffects.getInstance(this).playError();
    if (hearts == 0)
    {
      handler.postDelayed(new FinishRoundTask(this), 500L);
    }
  }

  /**
   * Resetting pausePopup to null is what onBackPressed relies on to tell that no pause overlay is
   * showing.
   */
  @Override
  public void onResumeRequested()
  {
    rootLayout.removeView(pausePopup);
    pausePopup = null;
  }

  /**
   * Loads the level named by the LEVEL_ID extra (-1 if absent), its chapter, and its time limit of
   * 10000 ms per time factor unit; a factor of 3 gives 30000. This must run before anything reads
   * currentLevel, book or timeLimit.
   */
  protected void loadLevel()
  {
    int levelId = getIntent().getIntExtra(Extras.LEVEL_ID, -1);
    DatabaseHelper db = new DatabaseHelper(this);
    currentLevel = new LevelQuery(db).getLevel(levelId);
    timeLimit = 10000 * currentLevel.getTimeFactor();
    book = new BookQuery(db).getBook(currentLevel.getBookId());
    db.close();
    hearts = 3;
  }

  /**
   * Shows the pause overlay over the whole screen. Setting a click listener makes the overlay
   * clickable, so touches on it do not reach the game views beneath.
   */
  @Override
  public void onDelete()
  {
    pausePopup = new PauseOverlay(this, getEnvironment());
    pausePopup.setListener(this);
    pausePopup.setOnClickListener(new EmptyClickListener(this));
    rootLayout.addView(pausePopup, RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
  }

  @Override
  protected void pauseSounds()
  {
    GameSounds.getInstance(this).pauseMusic();
    GameSounds.getInstance(this).pauseEffects();
  }

  /**
   * Back closes an open pause overlay, or opens it when the header card is selected, and is
   * otherwise ignored. super is never called, so Back never leaves the round directly.
   */
  @Override
  public void onBackPressed()
  {
    if (pausePopup != null)
    {
      onResumeRequested();
    }
    else if (header.isCardSelected())
    {
      onDelete();
    }
  }

  /**
   * loadLevel must run first, because the question factory, the header text and the subtitle all
   * read currentLevel and book.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    loadLevel();
    QuestionFactory factory = new QuestionFactory();
    questions = factory.buildQuestions(currentLevel);
    questionIndex = 0;
    // For a 1000 px tall screen: headerHeight is 110, headerPadding is 94 and contentHeight is
    // 906, so the answer layer overlaps the header's bottom 16 px.
    headerHeight = (int) (0.11 * getEnvironment().getHeight());
    headerPadding = (int) (0.86 * headerHeight);
    contentHeight = getEnvironment().getHeight() - headerPadding;
    screenWidth = getEnvironment().getWidth();

    rootLayout = new RelativeLayout(this);
    answerQueue = new LinkedList();
    // The answer layer is added before the header, so the header is drawn on top of the sliding
    // views.
    addAnswerLayer();
    RelativeLayout layout = createLayout();
    addAnswerView(layout);
    // Only the intro layout is attached at first; the first options view is queued and attached
    // later by showNextQuestion.
    answerLayer.addView(layout, RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    addAnswerView(createOptionsView());
    addHeader();
    handler = new Handler();
    createTimerTask();
    hearts = 3;
    penaltyTime = 0;
    countdown = 3;
    handler.postDelayed(timerTask, 500L);
    keepScreenOn();
    setContentView(rootLayout);
  }

  @Override
  protected void resumeSounds()
  {
    GameSounds.getInstance(this).resumeMusic();
    GameSounds.getInstance(this).resumeEffects();
  }
}
