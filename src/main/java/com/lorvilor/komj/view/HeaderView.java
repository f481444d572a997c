/*
 * Builds the header bar shown at the top of a screen. Its height is 11% of the screen height, from
 * Sizes.scaleHeight. A full-size inner layout holds a centred white title, and optional left and
 * right views are pinned to its edges. Clicks on the left view go to the listener set through
 * setOnLeftButtonPushListener. setTitle shrinks the title to fit the width the side views leave.
 */
package com.lorvilor.komj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.views.TextMeasurer;

@SuppressLint("ViewConstructor")
public class HeaderView extends RelativeLayout {
    /**
     * Null until a listener is set; clicks meanwhile do nothing.
     */
    HeaderListener leftButtonListener;
    private int headerHeight;
    private RelativeLayout contentLayout;
    private TextView titleView;
    private float textSize;

    public HeaderView(Context context, int screenWidth, int screenHeight) {
        super(context);

        // For example, a screen height of 1920 gives 211.
        headerHeight = Sizes.scaleHeight(screenWidth, screenHeight);

        // Side padding is 1.5% of screen width and bottom padding 25% of the header, for example
        // 16 px at width 1080 and 52 px at header height 211.
        int sidePadding = (int) (0.015 * screenWidth);
        int bottomPadding = (int) (0.25 * headerHeight);

        setPadding(sidePadding, 0, sidePadding, bottomPadding);

        // 40% of the header height, about 84 px at header height 211.
        textSize = 0.4f * headerHeight;

        setId(R.id.header_identifier);
        setBackgroundResource(R.drawable.menu_bar_2x);

        titleView = new TextView(getContext());
        titleView.setTypeface(FontManager.getInstance().getTypeface(getContext()));
        // Shadow of radius 2, shifted 2 px upward.
        titleView.setShadowLayer(2, 0, -2, Color.BLACK);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setGravity(Gravity.CENTER);

        // The title fills contentLayout, so its gravity centres it across the full bar. Side views
        // are added later, so they draw over its edges.
        LayoutParams tvlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        contentLayout = new RelativeLayout(context);
        addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.addView(titleView, tvlp);

        titleView.setTextColor(Color.WHITE);
   }

    public void addLeftView(View view, int width, int height) {
        
        // The listener is read when the click happens, so the listener may be set before or after
        // this view is added.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftButtonListener != null) {
                    leftButtonListener.onLeftButtonPushed();
                }
            }
         });

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, height);

        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);

        contentLayout.addView(view, rlp);
    }

    /**
     * The margin is twice the wider side view, which keeps the title centred clear of both sides.
     * The title then gets 80% of what remains.
     */
    public void setTitle(String title, int screenWidth, int leftImageWidth, int rightImageWidth) {
        titleView.setText(title);
        
        int margins = 0;
        
        if (leftImageWidth > 0 || rightImageWidth > 0) {
            margins = 2 * Math.max(leftImageWidth, rightImageWidth);
        }
        
        // Screen 1080 with side widths 100 and 60 gives margins 200 and (1080-200)×0.8 = 704 px.
        // With no side views it gives 864 px.
        int available = (int) ((screenWidth - margins) * 0.8);
        
        TextMeasurer ts = new TextMeasurer();
        
        ts.fitTextToWidth(titleView, available);
    }

    /**
     * Pinned right and vertically centred. Unlike the left view, no click handling is attached.
     */
    public void addRightView(View v, int actionButtonWidth, int actionButtonHeight) {
        RelativeLayout.LayoutParams rlp;
        rlp = new RelativeLayout.LayoutParams(actionButtonWidth, actionButtonHeight);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        contentLayout.addView(v, rlp);
    }

    /**
     * The value computed in the constructor; this class does not set its own layout height.
     */
    public int getHeaderHeight() {
        return headerHeight;
    }
    
    public void setOnLeftButtonPushListener(HeaderListener listener) {
        leftButtonListener = listener;
    }
}
