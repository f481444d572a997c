/*
 * Shows the book selection screen. Books are listed in a ListView fed by BookListAdapter over a
 * page background, with a banner, a title, and a back button on top. The list is scrolled back to
 * the last book row saved in settings. Picking a book opens chapter selection for it and closes
 * this screen.
 */
package com.lorvilor.komj.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.books.BookSelectListener;
import com.lorvilor.komj.activities.books.BookListAdapter;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.util.TextShadow;

public class SelectBookActivity extends BaseActivity implements BookSelectListener
{
  private RelativeLayout rootLayout;

  /**
   * top is the banner height. For a 256 px banner, the title has a top margin of 44, a height of
   * 171 and a text size of 89.6 px.
   */
  private void addTitle(int width, int top)
  {
    double topOffset = 0.175 * top;
    double height = 0.67 * top;
    TextView titleText = new TextView(this);
    titleText.setText(R.string._CHOOSE_A_BOOK);
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, top * 0.35f);
    titleText.setTypeface(FontManager.getInstance().getTypeface(this));
    titleText.setGravity(Gravity.CENTER);
    TextShadow.setWhiteShadow(this, titleText);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) height);
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    params.topMargin = (int) topOffset;
    rootLayout.addView(titleText, params);
  }

  private void setPageBackground()
  {
    rootLayout.setBackgroundResource(R.drawable.book_page_2x);
  }

  /**
   * Added after the list, so the banner and title are drawn above it.
   */
  private void addBanner()
  {
    ImageView topBar = ImageLoader.load(this, R.drawable.banderoll_2x);
    int width = getEnvironment().getWidth();
    int height = getBannerHeight();
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    params.topMargin = (int) (0.14 * height);
    rootLayout.addView(topBar, params);
    addTitle(width, height);
  }

  /**
   * Keeps the banner's 636:128 aspect ratio at full screen width; a 1272 px width gives a height
   * of 256.
   */
  private int getBannerHeight()
  {
    int width = getEnvironment().getWidth();
    return 128 * width / 636;
  }

  @Override
  public void onRateClicked()
  {
    // If no activity can handle the view intent, the exception is swallowed and nothing happens.
    try
    {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorvilor.komj")));
    }
    catch (ActivityNotFoundException e)
    {
    }
  }

  /**
   * Closes this screen and opens chapter selection for the chosen book id.
   */
  @Override
  public void onBookSelected(int book)
  {
    finish();
    Intent intent = new Intent(this, SelectChapterActivity.class);
    intent.putExtra(Extras.BOOK_ID, book);
    startWithFade(intent);
  }

  /**
   * Back always returns to the start screen instead of the default behaviour.
   */
  @Override
  public void onBackPressed()
  {
    finish();
    openActivity(StartActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    rootLayout = new RelativeLayout(this);
    setPageBackground();
    ListView list = new ListView(this);
    list.setDivider(null);
    list.setCacheColorHint(Color.TRANSPARENT);
    list.setFadingEdgeLength(0);
    int topMenuHeight = getBannerHeight();
    BookListAdapter adapter = new BookListAdapter(this, this, getEnvironment().getWidth(), getEnvironment().getHeight(), (int) (0.7 * topMenuHeight), getEnvironment());
    adapter.setListener(this);
    list.setAdapter(adapter);
    list.setOnItemClickListener(adapter);
    list.setSelector(android.R.color.transparent);
    // A value of -1 means no row was saved. A saved row of 3 becomes list position 2 × 2 + 1 = 5,
    // placed 35% of the screen height from the top.
    int myLastRow = SettingsStore.getInstance(this).getLastBookRow();
    if (myLastRow != -1)
    {
      myLastRow--;
      list.setSelectionFromTop(2 * myLastRow + 1, (int) (0.35 * getEnvironment().getHeight()));
    }
    rootLayout.addView(list);
    addBanner();
    addBackButton(rootLayout);
    setContentView(rootLayout);
  }
}
