/*
 * Renders an angle question as one centered image picked by the model's long value. The drawable
 * id is looked up by name, and the bitmap is decoded only to read its pixel size, which sets the
 * layout box. The image actually shown is loaded separately through ImageLoader.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.view.ImageLoader;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.LongValue;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.util.ResourceLookup;

public class AngleRenderer implements ModelRenderer {

    private Context context;

    public AngleRenderer(Context context) {
        this.context = context;
    }

    /**
     * Builds the drawable name from the angle value, so 45 looks up angle45_2x; the id comes from
     * ResourceLookup.
     */
    private int angleResId(long angle) {
        String resName = "angle" + angle + "_2x";
        return ResourceLookup.getDrawableId(context, resName);
    }

    @Override
    public View render(Captioned model, Environment mPalette, int surfaceWidth, int surfaceHeight, float scale) {
        LongValue lv = (LongValue) model;
        RelativeLayout root = new RelativeLayout(context);

        int rid = angleResId(lv.getValue());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Turns off density scaling so getWidth and getHeight below give the resource's own pixel
        // size rather than a scaled one.
        options.inScaled = false;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                rid, options);

        int bitmapWidth = bmp.getWidth();
        int bitmapHeight = bmp.getHeight();
        // Scales 60% of the surface height by bitmapHeight/272, multiplying before dividing; e.g.
        // surfaceHeight 500 gives 300, and a 136-pixel bitmap then gives 150. The width keeps the
        // bitmap's aspect ratio.
        int height = (int) (surfaceHeight * 0.6) * bitmapHeight / 272;
        int width = height * bitmapWidth / bitmapHeight;


        ImageView iv = ImageLoader.load(context, rid);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);


        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, height);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(iv, p);
        return root;
    }


}
