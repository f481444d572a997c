/*
 * Draws an analogue clock face of a given square size with minute and hour hands set from a time
 * model. Each hand is placed with its bottom edge at the centre of the view. It is then rotated
 * about that bottom edge, so it turns around the clock centre. The hour hand is added after the
 * minute hand and is drawn on top of it. Building the view runs in this order: add the face, then
 * each hand followed by its rotation, because a rotation needs its hand view to exist.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.ClockTime;
import com.lorvilor.komj.view.ImageLoader;

public class ClockView extends RelativeLayout {
    private int size;
    private ClockTime clockModel;
    private ImageView minuteHand;
    private int minuteHandLength;
    private int minuteHandWidth;
    private ImageView hourHand;

    public ClockView(Context context, int size, ClockTime clockModel) {
        super(context);
        this.clockModel = clockModel;
        this.size = size;

        addFace();

        addMinuteHand();
        rotateMinuteHand();

        addHourHand();
        rotateHourHand();
    }

    private void addFace() {
        ImageView clockFace = ImageLoader.load(getContext(), R.drawable.clock_2x);
        clockFace.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(clockFace, params);
    }

    /**
     * Rotates the hand from 0 to endDegrees, clockwise for positive values. A zero duration
     * combined with fill-after leaves the hand fixed at the final angle, so it acts as a static
     * rotation rather than a visible animation.
     */
    private void rotateView(ImageView handView, float endDegrees) {

        float startDegrees = 0;
        // Pivot at the bottom centre of the hand
        Animation animation = new RotateAnimation(startDegrees, endDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(0);
        animation.setFillAfter(true);

        handView.startAnimation(animation);
    }

    private void addMinuteHand() {
        minuteHand = ImageLoader.load(getContext(), R.drawable.minutvisare_2x);
        minuteHand.setScaleType(ImageView.ScaleType.FIT_XY);

        minuteHandLength = (int)(size * 0.4);
        // Keeps the hand image's width-to-length proportion of 12:148; for example, a 400 px clock
        // gives a 160 px long hand that is 12 px wide.
        minuteHandWidth = minuteHandLength * 12/148;

        // A bottom margin of half the size puts the hand's pivot end at the vertical centre,
        // provided the view is laid out size pixels tall.
        int bottomMargin = size/2;
        RelativeLayout.LayoutParams minuteHandParams = new RelativeLayout.LayoutParams(minuteHandWidth, minuteHandLength);
        minuteHandParams.bottomMargin = bottomMargin;
        minuteHandParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        minuteHandParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        addView(minuteHand, minuteHandParams);
    }

    private void rotateMinuteHand() {
        float minutesDegrees = getMinutesDegrees();
        rotateView(minuteHand, minutesDegrees);
    }

    private void rotateHourHand() {
        float hourDegrees = getHourDegrees();
        rotateView(hourHand, hourDegrees);
    }

    private void addHourHand() {
        hourHand = ImageLoader.load(getContext(), R.drawable.timvisare_2x);
        hourHand.setScaleType(ImageView.ScaleType.FIT_XY);

        int hourHandLength = (int)(size * 0.3);
        // The hour hand is shorter, at 30% of the size, and keeps an 18:112 width-to-length
        // proportion.
        int hourHandWidth = hourHandLength * 18/112;

        int bottomMargin = size/2;
        RelativeLayout.LayoutParams hourHandParams = new RelativeLayout.LayoutParams(hourHandWidth, hourHandLength);
        hourHandParams.bottomMargin = bottomMargin;
        hourHandParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hourHandParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        addView(hourHand, hourHandParams);
    }

    /**
     * Moves the hour hand 30 degrees per hour plus a share for the minutes. For 3:30, (3 + 0.5) *
     * 30 = 105 degrees. An hour of 15 gives 465 degrees, which draws at the same 105 degree
     * position.
     */
    private float getHourDegrees() {
        float hour = clockModel.getHour();
        return (hour+getMinutesAsHourFraction())*30;
    }

    private float getMinutesAsHourFraction() {
        return clockModel.getMinute()/60f;
    }

    /**
     * Each minute is 6 degrees, so 30 minutes points straight down at 180.
     */
    private float getMinutesDegrees() {
        return clockModel.getMinute()*6f;
    }

}
