/*
 * Builds a framed level picture. A resource name is composed from the display level, the gender
 * flag and the picture type, looked up as a drawable id, and placed centred inside a frame image.
 * Frame and picture sizes are derived once in the constructor from a single size value, before any
 * frame is built. The class is not itself a View: createLevelView returns a new RelativeLayout on
 * each call.
 */
package com.lorvilor.komj.activities;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.util.LevelDisplay;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.ImageLoader;

public class LevelPictureView {
    private Context context;
    private int size;
    private int frameHeight;
    private int frameWidth;
    private int pictureHeight;
    private int pictureWidth;

    public LevelPictureView(Context context, int size) {
        this.context = context;
        this.size = size;
        computeDimensions();
    }

    private int findLevelResource(final int level, final boolean female, final int type) {
        final String resName = buildLevelName(level, female, type);
        return ResourceLookup.getDrawableId(context, resName);
    }

    private RelativeLayout buildFrame(final int resId) {
        RelativeLayout frame = new RelativeLayout(context);
        final ImageView frameImage = ImageLoader.load(context, R.drawable.picture_frame);
        frameImage.setScaleType(ImageView.ScaleType.FIT_XY);

        final ImageView pictureImage = ImageLoader.load(context, resId);
        pictureImage.setScaleType(ImageView.ScaleType.FIT_XY);
        final RelativeLayout.LayoutParams frameImageParams =
                new RelativeLayout.LayoutParams(frameWidth, frameHeight);
        frameImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        frameImageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        final RelativeLayout.LayoutParams pictureParams =
                new RelativeLayout.LayoutParams(pictureWidth, pictureHeight);
        pictureParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pictureParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Centres the picture vertically inside the frame: with size 394 the frame is 394 tall and
        // the picture 374, which gives a top margin of 10 pixels.
        pictureParams.topMargin = (frameHeight - pictureHeight) / 2;
        frame.addView(frameImage, frameImageParams);
        frame.addView(pictureImage, pictureParams);
        return frame;
    }

    private void computeDimensions() {
        frameHeight = size;
        // Frame and picture keep the proportions of the frame art. With size 394 the frame is 294
        // wide by 394 tall and the picture 274 wide by 374 tall; at other sizes integer division
        // truncates.
        frameWidth = size * 294 / 394;
        pictureHeight = size * 374 / 394;
        pictureWidth = frameWidth * 274 / 294;
    }

    private String buildLevelName(final int level, final boolean female, final int type) {
        // For example, level 3 with female true and type 0 gives "level3_female1_2x". The type is
        // shifted up by one, so type 0 maps to suffix 1.
        return "level" +
                Integer.toString(level) +
                (female ? "_female" : "_male") +
                (type + 1) + "_2x";
    }

    /**
     * A true female flag selects the _female picture. The name uses the
     * display level, not the raw level.
     */
    public RelativeLayout createLevelView(boolean female, int level, int pictureType) {
        int displayLevel = LevelDisplay.getDisplayLevel(context, level);
        final int resId = findLevelResource(displayLevel, female, pictureType);
        return buildFrame(resId);
    }
}
