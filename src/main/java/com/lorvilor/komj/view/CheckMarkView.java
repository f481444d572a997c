/*
 * Stacks three full-size images: the given graphic at the bottom, a thumb shadow above it and a
 * check mark on top. The constructor adds them in that order, which sets their stacking. showThumb
 * and showCheckMark switch which of the upper two is visible, so exactly one of them shows after
 * any public call.
 */
package com.lorvilor.komj.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;

public class CheckMarkView extends RelativeLayout {
    private ImageView thumbShadow;

    private ImageView checkMark;

    /**
     * showThumb at the end sets the starting state: shadow shown, check mark hidden.
     */
    public CheckMarkView(Context context, int graphicResId) {
        super(context);
        addImage(context, graphicResId);
        initThumbShadow(context);
        initCheckMark(context);
        showThumb();
    }

    /**
     * Also adds the image to this layout filling it, so the call order sets the stacking order.
     */
    private ImageView createImage(Context context, int graphicResId) {
        ImageView tmp = new ImageView(context);
        tmp.setImageResource(graphicResId);
        tmp.setScaleType(ImageView.ScaleType.FIT_XY);
        tmp.setAdjustViewBounds(true);
        addView(tmp, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return tmp;
    }

    private void initCheckMark(Context context) {
        checkMark = createImage(context, R.drawable.check_mark_2x);
    }

    private void initThumbShadow(Context context) {
        thumbShadow = createImage(context, R.drawable.thumb_shadow25_big_2x);
    }

    /**
     * The base graphic is not kept in a field because nothing changes it after construction.
     */
    private void addImage(Context context, int graphicResId) {
        createImage(context, graphicResId);
    }

    public void showThumb() {
        thumbShadow.setVisibility(View.VISIBLE);
        checkMark.setVisibility(View.INVISIBLE);
    }

    public void showCheckMark() {
        thumbShadow.setVisibility(View.INVISIBLE);
        checkMark.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the same state as showThumb.
     */
    public void resetView() {
        thumbShadow.setVisibility(View.VISIBLE);
        checkMark.setVisibility(View.INVISIBLE);
    }
}
