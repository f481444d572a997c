/*
 * Lays out numbered tiles in up to two centred rows standing on a scale image, with a title drawn
 * over the scale. The constructor derives the scale width and tile width from the given heights.
 * buildLayout then adds the scale image, the title, the bottom row and an optional upper row. The
 * rows are anchored through the ids set on the scale image and the first row. Labels and values
 * are read at the same index, and labels may be null.
 */
package com.lorvilor.komj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.view.ImageLoader;

import java.util.List;

/**
 * Draws rows of tiles standing on a balance scale, with optional labels on the tiles
 * and a title on the scale.
 */
@SuppressLint("ViewConstructor")
public class ScaleTilesLayout extends RelativeLayout {

  private String title;
  private List labels;
  private List values;
  private int scaleHeight;
  private int cellHeight;
  private int cellWidth;
  private int scaleWidth;


  public ScaleTilesLayout(Context context, String title, List labels, List values,
                          int scaleHeight, int cellHeight) {
    super(context);

    this.title = title;
    this.values = values;
    this.labels = labels;
    this.scaleHeight = scaleHeight;
    this.cellHeight = cellHeight;

    computeSizes();
    buildLayout();
  }


  // Build a horizontal row of tiles.
  private LinearLayout createRow(int sliceSize, int startIndex) {
    LinearLayout linearLayout = new LinearLayout(getContext());
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

    for (int i = 0; i < sliceSize; i++) {
      String label = null;
      if (labels != null) {
        int index = i + startIndex;
        label = (String) labels.get(index);
      }
      // Values hold Integer objects; the tile's label, when present, comes from the same index.
      int value = (Integer) values.get(i + startIndex);
      LabeledTileView tile = new LabeledTileView(getContext(), cellWidth, cellHeight, value, label);
      linearLayout.addView(tile, cellWidth, cellHeight);
    }
    return linearLayout;
  }


  private void buildLayout() {

    addScaleImage();
    addTitle();

    LinearLayout ll1;
    LayoutParams lp;

    int rowCount = firstRowCount();
    ll1 = createRow(rowCount, 0);
    ll1.setId(R.id.row1_identifier);

    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, cellHeight);
    // The first row stands directly on the scale image; the second row is anchored above the
    // first.
    lp.addRule(RelativeLayout.ABOVE, R.id.scale_identifier);
    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
    addView(ll1, lp);

    rowCount = secondRowCount();
    if (rowCount > 0) {
      // The upper row continues from where the bottom row stopped in the value list.
      LinearLayout ll2 = createRow(rowCount, firstRowCount());

      // With four values, the single upper tile gets an empty cell after it, so the centred row is
      // two cells wide and the tile rests across the seam between the first two bottom tiles.
      if (values.size() == 4) {
        View dummyTile = new View(getContext());
        ll2.addView(dummyTile, cellWidth, cellHeight);
      }

      lp = new LayoutParams(LayoutParams.WRAP_CONTENT, cellHeight);
      lp.addRule(RelativeLayout.ABOVE, R.id.row1_identifier);
      lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

      addView(ll2, lp);
    }

  }

  // The bottom row holds two tiles, or three when there are more than three tiles.
  private int firstRowCount() {
    return (values.size() <= 3) ? 2 : 3;
  }

  /**
   * Counts for 2 to 5 values: 2 gives 2+0, 3 gives 2+1, 4 gives 3+1, 5 gives 3+2. With one value
   * the bottom row asks for index 1 and throws, and from six values on, tiles after the fourth are
   * not shown.
   */
  private int secondRowCount() {
    if (values.size() == 2) {
      return 0;
    } else if (values.size() == 5) {
      return 2;
    }
    return 1;
  }

  private void addScaleImage() {
    ImageView scaleImage = ImageLoader.load(getContext(), R.drawable.scale_2x);
    scaleImage.setId(R.id.scale_identifier);
    // FIT_XY stretches the image to the computed box, so its proportions come only from
    // computeSizes.
    scaleImage.setScaleType(ImageView.ScaleType.FIT_XY);
    LayoutParams lp = new LayoutParams(scaleWidth, scaleHeight);
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
    addView(scaleImage, lp);
  }


  /*
  * The title is drawn on a TextView over the lower part of the scale.
  */
  private void addTitle() {
    TextView header = new TextView(getContext());

    header.setText(title);
    header.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight * 0.32f);
    header.setTypeface(FontManager.getInstance().getTypeface(getContext()));
    header.setGravity(Gravity.CENTER);

    // The title box spans the lower 63% of the scale height, with text 32% of the scale height in
    // pixels.
    LayoutParams lp = new LayoutParams(scaleWidth, (int) (scaleHeight * 0.63));
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
    addView(header, lp);
  }


  // Calculate ratios for position and size of scale elements.
  private void computeSizes() {

    // Image size ratios.
    scaleWidth = scaleHeight * 239 / 157;  // Scale image is 239 x 157
    // Integer arithmetic floors: cellHeight 90 gives width 71, and scaleHeight 100 gives
    // scaleWidth 152.
    cellWidth = (100 * cellHeight) / 126;    // (ratio 1:1.26)

  }

}
