/*
 * Creates an option cell for a Shape model by drawing a RandomShapeView whose shape size is picked
 * at random within the cell. createView stores the cell size and scale, reads the model's kind
 * through setProblem, then calls buildShape. buildShape chooses the size by kind and adds the view
 * to a fresh layout. Because buildShape reads all of these fields, the calls must keep that order,
 * and each createView replaces the previous call's state.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.Shape;
import com.lorvilor.komj.model.ShapeKind;
import com.lorvilor.komj.util.RandomSequence;

/*
 * Builds a view showing a shape of random size.
 */
public class RandomShapeViewFactory implements OptionViewFactory {

  /**
   * The cell size comes from the latest createView call; buildShape takes every percentage from
   * these two fields.
   */
  private int height;
  private int width;
  private Context context;
  private float scale;
  private Shape question;
  private ShapeKind shapeType;
  private RelativeLayout layout;


  public RandomShapeViewFactory(Context context) {
    this.context = context;
  }


  private void setProblem(Labelled labelled) {
    question = (Shape) labelled;
    this.shapeType = question.getKind();
  }


  // Whether the sides differ enough that the shape does not look like a square.
  private boolean isOutOfRatio(int width, int height) {
    // The bounds 1.5 and 0.67 are near reciprocals, so wide and tall count alike. 120 by 100 (1.2)
    // fails; 150 by 90 (1.67) passes.
    float ratio = (float) width / (float) height;
    // The comparisons are strict, so a ratio of exactly 1.50 still counts as square-like and is
    // drawn again.
    return (ratio > 1.50f || ratio < 0.67f);
  }


  private void buildShape() {

    // The shape size is a random 30 - 85 % of the cell.

    int userWidth;
    int userHeight;

    // The kind decides how many random draws are made and which sides they scale.
    if (shapeType == ShapeKind.SQUARE || shapeType == ShapeKind.CIRCLE) {

      // Keep width and height the same for squares and circles.

      long maxSize = RandomSequence.startingAt(30)
                                   .setTo(85)
                                   .next();
      // Squares and circles are sized from the height only. Height 200 at 40 gives 80 px.
      userWidth = (int) ((maxSize * this.height) / 100);
      userHeight = userWidth;

    } else if (shapeType == ShapeKind.RECTANGLE) {

      // Pick new sizes until the rectangle is clearly not a square.

      do {
        // Width and height are drawn separately, each as a share of its own side.
        long maxWidth = RandomSequence.startingAt(30)
                                      .setTo(85)
                                      .next();

        long maxHeight = RandomSequence.startingAt(30)
                                       .setTo(85)
                                       .next();

        // In a 100 by 100 cell, draws of 80 and 40 give 80 by 40, a ratio of 2.0, which ends the
        // loop. Draws of 60 and 55 give a ratio of 1.09 and repeat.
        userWidth = (int) ((maxWidth * width) / 100);
        userHeight = (int) ((maxHeight * this.height) / 100);

      } while (!isOutOfRatio(userWidth, userHeight));


    } else {
      // Other kinds fill 85 % of each side.
      userWidth = (int) (width * 0.85);
      // No randomness is involved here: a 200 by 100 cell always gives 170 by 85.
      userHeight = (int) (this.height * 0.85);
    }

    // Translucent version of the shape's color.

    int randomColor = Color.argb(77, Color.red(question.getColor()), Color
        .green(question.getColor()), Color.blue(question.getColor()));

    // Alpha 77 of 255 is about 30 % opacity, with the RGB channels taken from getColor(). The view
    // gets both the shape size and the full cell size.
    RandomShapeView shape =
        new RandomShapeView(context, shapeType, question.getColor(), randomColor, userWidth,
            userHeight, width, this.height);

    // The view itself takes the full cell size, separate from the shape size passed to it.
    RelativeLayout.LayoutParams squareLayout =
        new RelativeLayout.LayoutParams(width, this.height);
    squareLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
    layout.addView(shape, squareLayout);
  }


  @Override
  public float getScale() {
    return scale;
  }


  @Override
  public View createView(Labelled labelled, int width, int height, float scale) {
    // A new layout is made on each call, so views returned by earlier calls are not modified.
    layout = new RelativeLayout(context);
    this.scale = scale;
    this.width = width;
    this.height = height;

    // This must come before buildShape, which reads the kind. The cast fails for anything but a
    // Shape.
    setProblem(labelled);

    buildShape();

    return layout;
  }


}
