/*
 * Renders a question with a single image: a title row taken from the question's own string
 * resource, and below it one image that is tinted, optionally mirrored and rotated, and centred
 * horizontally in the space left under that row. render stores the cast question in a field first,
 * because the image-id helper reads it.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.view.ImageFactory;
import com.lorvilor.komj.model.AsymmetricQuestion;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.ImageTint;
import com.lorvilor.komj.util.ResourceLookup;

/**
 * Shows the question title above an image that is tinted and may be mirrored and rotated.
 */
public class AsymmetricRenderer extends TextRowFactory {

  private AsymmetricQuestion question;


  public AsymmetricRenderer(Context context) {
    super(context);
  }


  private void setQuestion(Captioned captioned) {
    question = (AsymmetricQuestion) captioned;
  }

  private int asymmetricImageId() {
    // Image number 3 looks up the drawable named asymmetric3_2x.
    String imageName = "asymmetric" + question.getImageNumber() + "_2x";
    return ResourceLookup.getDrawableId(getContext(), imageName);
  }

  @Override
  public View render(Captioned q, Environment palette, int width, int height, float textSize) {
    RelativeLayout view = new RelativeLayout(getContext());

    // This must run before any question field is read. The cast fails for anything but an
    // AsymmetricQuestion.
    setQuestion(q);

    // The title comes from the question's own resource id, not from a fixed string.
    addResourceText(view, question.getTitleResId(), width, height, textSize);

    int imageId = asymmetricImageId();
    boolean reflect = question.isReflected();
    float rotateAngle = question.getRotation();
    int color = question.getColor();
    // Mirroring is horizontal only; the vertical flip is always false here.
    ImageView imageView = ImageFactory.create(getContext(), imageId, reflect, false, rotateAngle);
    ImageTint.applyTintSrcAtop(imageView, color);

    // The side is 25.6% of the width whatever the height, and the image is square.
    int imageSize = (int) (width * 0.256);
    // Centres the image under the text row. Width 500 and height 600 with a 100 px row give a 128
    // px image and a 186 px margin.
    int bottomMargin = (height - getRowHeight() - imageSize) / 2;
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);
    params.bottomMargin = bottomMargin;
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    // CENTER_HORIZONTAL centres the image across the full layout width; only the bottom margin is
    // computed.
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);

    view.addView(imageView, params);

    return view;
  }

}
