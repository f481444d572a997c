/*
 * Builds a message box as a RelativeLayout whose sizes all scale from the screen width read in the
 * constructor. A subclass supplies the background, title, sub text and the top content view.
 * layoutViews then adds the content, title, sub text, OK button and a spacer in that order, and
 * each view is anchored below the one added before it by id. A press on OK goes through
 * OkClickListener to notifyOkClicked and then to the MessageListener given to setListener.
 */
package com.lorvilor.komj.message;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;
import com.lorvilor.komj.activities.ColorIds;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.text.TemplateFormatter;

public abstract class MessageLayout extends RelativeLayout {

    /**
     * The screen size is read from the activity once, in the constructor, and getMsgWidth derives
     * every dimension from parentWidth.
     */
    protected int parentWidth;
    protected int parentHeight;

    /**
     * This holds no value until setListener is called.
     */
    private MessageListener listener;

    /**
     * layoutViews sets these before any view is added, and addTitle and addSubText read them as
     * the width of their text boxes.
     */
    private int titleWidth;
    private int subTextWidth;

    public MessageLayout(BaseActivity context) {
        super(context);
        parentWidth = context.getScreenWidth();
        parentHeight = context.getScreenHeight();
    }

    public abstract int getBackgroundResourceId();

    protected abstract String getTitleText();
    protected abstract String getSubText();

    /**
     * The title text is 7% of the message width and sits below the top view with a margin of 1/25
     * of that width. For a 900 px message the text is 63 px, the box is 630 px wide and the margin
     * is 36 px.
     */
    private void addTitle() {

        String title = getTitleText();
        TextView titleView = createTextView();
        Typeface titleFont = FontManager.getInstance().getTitleTypeface(getContext());
        titleView.setTypeface(titleFont);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.07f * getMsgWidth());
        titleView.setText(title);

        // Add to box
        titleView.setId(R.id.title_identifier);
        RelativeLayout.LayoutParams titleParams =
                new RelativeLayout.LayoutParams(titleWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.BELOW, R.id.topview_identifier);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.topMargin = getMsgWidth() / 25;
        addView(titleView, titleParams);
    }

    /**
     * The sub text is 5% of the message width (45 px for a 900 px message) and is anchored below
     * the title's id, so the title must be added first.
     */
    private void addSubText() {

        String subText = getSubText();
        TextView textView = createTextView();
        Typeface textFont = FontManager.getInstance().getTextTypeface(getContext());
        textView.setTypeface(textFont);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.05f * getMsgWidth());
        textView.setText(subText);

        // Add to box
        textView.setId(R.id.text_identifier);
        RelativeLayout.LayoutParams paramsText =
                new RelativeLayout.LayoutParams(subTextWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsText.addRule(RelativeLayout.BELOW, R.id.title_identifier);
        paramsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(textView, paramsText);
    }

    private TextView createTextView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(ColorIds.TEXT_COLOR);
        view.setShadowLayer(2, 0, 2, Color.WHITE);
        return view;
    }

    /**
     * This adds an empty spacer as wide as the message and one eighth as tall (112 px for a 900 px
     * message) below the OK button, which pads the bottom of the box.
     */
    private void addDivider() {
        View line = new View(getContext());
        int width = getMsgWidth();
        int height = getMsgWidth() / 8;
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.BELOW, R.id.ok_button_identifier);
        addView(line, params);
    }

    /**
     * The string resource is loaded and filled with arg through TemplateFormatter.
     */
    protected String getLocalizedString(int id, int arg) {
        Resources resources = getContext().getResources();
        String string = resources.getString(id);
        return TemplateFormatter.format(string, arg);
    }

    /**
     * This method is expected to add the view identified by
     * R.id.topview_identifier to the layout.
     */
    protected abstract void addContent();

    /**
     * The widths must be set before the views are added. Each later view is anchored below the id
     * of the one before it, so this order of calls is required.
     */
    protected void layoutViews() {
        titleWidth = (int) (getMsgWidth() * 0.7);
        subTextWidth = (int) (getMsgWidth() * 0.75);

        addContent();
        addTitle();
        addSubText();
        addOkButton();
        addDivider();
    }

    /**
     * The button is 60% of the message width and one seventh as tall, for example 540 by 128 px
     * for a 900 px message.
     */
    protected void addOkButton() {

        Button ok = new Button(getContext());
        ok.setId(R.id.ok_button_identifier);
        ok.setOnClickListener(new OkClickListener(this));
        ok.setText(R.string._OK);
        ok.setTypeface(FontManager.getInstance().getTitleTypeface(getContext()));
        ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.07f * getMsgWidth());
        ok.setTextColor(ColorIds.TEXT_COLOR);
        ok.setShadowLayer(2, 0, 2, Color.WHITE);
        ok.setBackgroundResource(R.drawable.statelist_message_ok);

        int width = (int) (getMsgWidth() * 0.6);
        int height = getMsgWidth() / 7;
        RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(width, height);
        okParams.addRule(RelativeLayout.BELOW, R.id.text_identifier);
        okParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        okParams.topMargin = getMsgWidth() / 25;
        addView(ok, okParams);
    }

    /**
     * listener is used without a null check, so setListener must be called before the button can
     * be clicked.
     */
    protected void notifyOkClicked() {
        listener.onOkClicked();
    }

    /**
     * The message width is 90% of the screen width, truncated, so a 1000 px screen gives 900.
     */
    protected int getMsgWidth() {
        return (int) (getParentWidth() * 0.9);
    }

    public int getParentHeight() {
        return parentHeight;
    }

    public int getParentWidth() {
        return parentWidth;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }
}
