/*
 * Renders a finger-count question as one hand image, looked up by name from the count and centered
 * in a RelativeLayout at a fixed share of the surface height.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.FingersModel;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.ResourceLookup;

public class FingersRenderer implements ModelRenderer {

    private Context context;

    public FingersRenderer(Context context) {
        this.context = context;
    }

    private ImageView fingersImage(int fingers) {
        String resName = "fingers" + fingers + "_2x";
        int resId = ResourceLookup.getDrawableId(context, resName);
        return ImageLoader.load(context, resId);
    }

    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {
        FingersModel fq = (FingersModel) model;
        RelativeLayout root = new RelativeLayout(context);
        ImageView iv = fingersImage(fq.getFingerCount());
        // With CENTER_INSIDE and adjusted view bounds, the WRAP_CONTENT width set below follows
        // the image's aspect ratio, so the picture is not stretched.
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setAdjustViewBounds(true);
        // The height is 60% of the surface height, so 500 gives 300; neither the width nor the
        // scale is used here.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (surfaceHeight * 0.6));
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(iv, p);
        return root;
    }
}
