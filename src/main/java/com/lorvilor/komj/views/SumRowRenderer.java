/*
 * Renders an ItemList question as a scale holding one coloured tile per item. render resets
 * per-call state (the width, the height, a fresh colour cache and the cast question) and then
 * calls buildLayout, which reads all of these fields. Colours come from cachedValue, keyed by each
 * item's string, so equal items share a colour. In shuffled mode there is no text row: the scale
 * sits in the left half with the sum as its title, and an answer row of one tile plus "= ?" sits
 * in the right half. Otherwise the weight text is shown above a labelled, bottom-centred scale
 * titled "?".
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.LevelSettings;
import com.lorvilor.komj.activities.SessionSettings;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ItemList;
import com.lorvilor.komj.graphics.Environment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Has two modes. Shuffled shows a scale titled with the item sum, unlabeled tiles and an "= ?"
 * answer row on the right. Otherwise it shows weight text, tiles labelled with their items, and
 * "?" as the title.
 */
public class SumRowRenderer extends TextRowFactory {

  /**
   * width and height hold the last render's size for buildLayout.
   */
  private int width;
  private int height;
  /**
   * Maps an item string to a boxed Integer colour; it is rebuilt on each render.
   */
  private Map valueCache;
  private ItemList question;


  public SumRowRenderer(Context context) {
    super(context);
  }


  /**
   * Gives one colour per distinct item, drawn once per render; equal items share a key and so a
   * colour. Shuffled questions draw from LevelSettings, others from SessionSettings.
   */
  private int cachedValue(String key) {
    // Only the first lookup of a key draws from a sequence; later lookups reuse the stored colour.
    if (!valueCache.containsKey(key)) {
      int value;
      if (question.isShuffled()) {
        value = LevelSettings.getInstance().next();
      } else {
        value = SessionSettings.getInstance().next();
      }
      valueCache.put(key, value);
    }
    return (Integer) valueCache.get(key);
  }


  /**
   * Builds a single unlabelled tile in the given colour, followed by "= ?", in a row that is three
   * tile widths wide.
   */
  private LinearLayout createAnswerRow(int tileHeight, int value) {

    LinearLayout linearLayout = new LinearLayout(getContext());
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

    // Keeps the 100:126 tile ratio of the scale tiles, so a 126 px height gives a 100 px width.
    int tempWidth = ((100 * tileHeight) / 126);
    LabeledTileView tile = new LabeledTileView(getContext(), tempWidth, tileHeight, value,
        null);
    linearLayout.addView(tile, tempWidth, tileHeight);

    TextView pre = new TextView(getContext());
    pre.setTypeface(FontManager.getInstance().getTypeface(getContext()));
    // The text is 70 % of the tile height, so a 126 px tile gives 88.2 px text.
    pre.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tileHeight * 0.70));
    pre.setText("= ?");
    pre.setGravity(Gravity.CENTER);

    // The text takes two tile widths, so the row is three tile widths and matches answerRowWidth.
    tempWidth = tempWidth * 2;
    linearLayout.addView(pre, tempWidth, tileHeight);

    return linearLayout;
  }


  private void buildLayout(RelativeLayout relativeLayout) {

    ScaleTilesBuilder builder = new ScaleTilesBuilder(getContext());

    builder.setTitle(
        question.isShuffled() ? Long.toString(sumOfValues()) : "?");
    // When shuffled, a width of 480 gives 126. Otherwise it is 40 % of the height under the text
    // row.
    int scaleHeight =
        question.isShuffled() ? (126 * width) / 480 : (int) ((height - getRowHeight()) * 0.40);
    // Tiles are 65 % of the scale height. Shuffled at width 480, the scale is 126 px and the tiles
    // are 81 px.
    int tileHeight = (int) (scaleHeight * 0.65);

    // The scale plus one row of tiles, or two rows when there are more than two items.
    int totalHeight =
            question.getItems().size() > 2 ? tileHeight * 2 + scaleHeight : tileHeight + scaleHeight;

    for (Long i : question.getItems()) {
      String key = i.toString();
      int value = cachedValue(key);
      if (question.isShuffled()) {
        builder.addValue(value);
      } else {
        builder.addLabeledValue(key, value);
      }
    }

    // The text row is subtracted only when it exists, which keeps the block centred in the free
    // space. Unshuffled at height 600 with a 100 px row: the scale is 200, the tiles 130, three
    // items give 460, and the margin is (600 − 460 − 100) / 2 = 20.
    int vertMargin = (height - totalHeight - (question.isShuffled() ? 0 : getRowHeight())) / 2;

    //Draw Scale
    ViewGroup linearLayout2 = builder.build(scaleHeight, tileHeight);
    RelativeLayout.LayoutParams lp;

    // Position the scale layout.
    if (!question.isShuffled()) {
      lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, totalHeight);
      lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
      lp.bottomMargin = vertMargin;
    } else {
      // Scale image is 239 x 157.
      int scaleImageWidth = scaleHeight * 239 / 157;
      // Three tile widths at the 100:126 ratio. An 81 px tile is 64 px wide, so the row is 192 px.
      int answerRowWidth = ((100 * tileHeight) / 126) * 3;

      lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, totalHeight);
      lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      // Centres the scale in the left half and the answer row in the right half. Width 960 gives a
      // 252 px scale height, a 383 px scale width and a 48 px margin.
      lp.leftMargin = ((width / 2) - scaleImageWidth) / 2;
      lp.bottomMargin = vertMargin;
      relativeLayout.addView(linearLayout2, lp);

      //Draw Answer area.
      linearLayout2 = createAnswerRow(tileHeight, firstCachedValue());

      lp = new RelativeLayout.LayoutParams(answerRowWidth, tileHeight);
      // Centres the answer row in the right half. Width 960 gives 163 px tiles, a 387 px row and a
      // 46 px margin.
      lp.rightMargin = ((width / 2) - answerRowWidth) / 2;
      lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      lp.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    // Adds the scale when unshuffled, or the answer row when shuffled; in that case the scale was
    // already added inside the branch.
    relativeLayout.addView(linearLayout2, lp);

  }


  private void setQuestion(Captioned captioned) {
    question = (ItemList) captioned;

  }


  /**
   * Adds up the raw item values in a long; an empty list gives 0.
   */
  private long sumOfValues() {
    long result = 0;
    for (Long i : question.getItems()) {
      result += i;
    }
    return result;
  }


  private int firstCachedValue() {
    Iterator<?> iterator = valueCache.values().iterator();
    // Throws NoSuchElementException when the cache is empty, which happens when the item list is
    // empty.
    return (Integer) iterator.next();
  }


  @Override
  public View render(Captioned q, Environment palette, int width, int height, float textSize) {
    RelativeLayout relativeLayout = new RelativeLayout(getContext());
    this.width = width;
    this.height = height;
    // A fresh cache on each render, so colours are drawn again.
    valueCache = new HashMap();

    setQuestion(q);

    // Shuffled questions get no text row, which matches vertMargin subtracting getRowHeight only
    // when unshuffled.
    if (!question.isShuffled()) {
      addResourceText(relativeLayout, R.string._WEIGHT, width, height, textSize);
    }

    buildLayout(relativeLayout);

    return relativeLayout;
  }


}
