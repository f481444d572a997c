/*
 * Renders a LongRange question as a resource text row with a grid of first × second squares in the
 * space below it. render keeps the layout and the cast question in fields, sizes the grid from the
 * width and the square count, and takes its colour from the SessionSettings sequence. It then
 * centres the grid inside an inner layout that is placed below the text.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.SessionSettings;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.LongRange;
import com.lorvilor.komj.graphics.Environment;

/**
 * Asks how many squares make a piece, showing a bar of first times second squares cut every first
 * squares.
 */
public class SquaresPieceRenderer extends TextRowFactory {

  /**
   * Both fields are replaced on every render call and only read within it.
   */
  private RelativeLayout mainLayout;
  private LongRange question;


  public SquaresPieceRenderer(Context context) {
    super(context);
  }

  private void setQuestion(Captioned captioned) {
    // Throws ClassCastException when the question is not a LongRange.
    question = (LongRange) captioned;
  }


  @Override
  public View render(Captioned q, Environment palette, int width, int height, float textSize) {

    mainLayout = new RelativeLayout(getContext());

    // The inner area added at the end uses a BELOW rule on getTextViewId(), which ties its
    // position to this text's view in the same layout.
    addIdentifiedResourceText(mainLayout, R.string._HOW_MANY_SQAURES_PER_PIECE, width, height,
        textSize);

    setQuestion(q);

    // Each square is a twelfth of the width and the grid view is four squares high.
    int squareSize = width / 12;
    long squaresPerPiece = question.getFirst() * question.getSecond();
    // Width grows with the square count. Width 600 gives 50 px squares, and 2 by 3 gives 6
    // squares, 300 px. More than 12 squares overflow the width.
    int gridWidth = (int) (squareSize * squaresPerPiece);
    // The height is always four squares, so 50 px squares give a 200 px grid.
    int gridHeight = squareSize * 4;

    // Each render takes the next colour from the shared SessionSettings sequence, so repeated
    // renders can differ.
    int color = SessionSettings.getInstance().next();

    // The piece size is getFirst(), so 2 by 3 is cut into three pieces of two squares.
    SquareGridView v = new SquareGridView(
        getContext(), gridWidth, gridHeight, color, squaresPerPiece, question.getFirst());

    // Center the grid in the space below the text.
    RelativeLayout inner = new RelativeLayout(getContext());
    RelativeLayout.LayoutParams squareGridLayout = new RelativeLayout.LayoutParams(gridWidth, gridHeight);
    squareGridLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
    inner.addView(v, squareGridLayout);

    RelativeLayout.LayoutParams lp =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
    // Fills the space under the view with id getTextViewId(), and the grid is centred in it.
    lp.addRule(RelativeLayout.BELOW, getTextViewId());
    mainLayout.addView(inner, lp);

    return mainLayout;
  }

}
