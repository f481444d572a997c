/*
 * Shows messages over a container. Each show method builds a message view, calls prepareView to
 * read the parent width and register itself as listener, and then calls showOverlay to add a
 * dimmed full-size overlay holding a background image and the message. Every show method except
 * showChapterLocked and showMixed first plays the message sound. When the message reports OK,
 * onOkClicked removes the overlay, clears the field so isShowing turns false, and notifies the
 * Dismissable listener if one is set.
 */
package com.lorvilor.komj.message;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.medals.Medal;
import com.lorvilor.komj.sound.GameSounds;
import com.lorvilor.komj.view.ImageLoader;

public class MessagePresenter implements  MessageListener {


    private BaseActivity activity;
    private RelativeLayout container;
    private MessageLayout view;
    private RelativeLayout overlay;
    private Dismissable listener;
    private int width;

    public MessagePresenter(BaseActivity activity, RelativeLayout container)
    {
        this.activity = activity;
        this.container = container;
    }

    /**
     * view must already be assigned. This has to run before showOverlay, which sizes the message
     * from the width read here.
     */
    public void prepareView()
    {
        this.width = view.getParentWidth();
        view.setListener(this);
    }

    public void showAllBooks(int stars)
    {
        GameSounds.getInstance(activity).playMessageSound();
        view  = new AllBooksView(activity, stars);
        prepareView();
        showOverlay();
    }


    public void showChapterLocked(int chapter, int neededStars)
    {
        view = new ChapterLockedView(activity, chapter, neededStars);
        prepareView();
        showOverlay();
    }

    public void showLevelUp(int level, boolean first, int maxStars)
    {
        GameSounds.getInstance(activity).playMessageSound();
        view =  new LevelUpView(activity, level, first, maxStars);
        prepareView();
        showOverlay();
    }


    public void setListener(Dismissable l) { listener = l; }


    public void showMedal(Book s, Medal m, int count)
    {
        GameSounds.getInstance(activity).playMessageSound();
        view = new MedalView(this.activity, s, m, count);
        prepareView();
        showOverlay();
    }


    public void showLastChapter(int remaining) {

        GameSounds.getInstance(activity).playMessageSound();
        view = new LastChapterView(activity, remaining);
        prepareView();
        showOverlay();
    }

    public void showOverlay()
    {
        overlay = new RelativeLayout(container.getContext());
        // Because the overlay has a click listener, clicks on the dimmed area are consumed there,
        // so they neither dismiss the message nor reach the views underneath.
        overlay.setOnClickListener(new OverlayClickListener(this));
        // Alpha 150 of 255 gives a translucent black backdrop.
        overlay.setBackgroundColor(Color.argb(150, 0, 0, 0));

        container.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The background is stretched with FIT_XY and aligned on all four edges to the view that
        // carries msg_content_identifier, so it takes the size of the message view added below.
        ImageView image = ImageLoader.load(container.getContext(), view.getBackgroundResourceId());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        l.addRule(RelativeLayout.ALIGN_LEFT, R.id.msg_content_identifier);
        l.addRule(RelativeLayout.ALIGN_RIGHT, R.id.msg_content_identifier);
        l.addRule(RelativeLayout.ALIGN_TOP, R.id.msg_content_identifier);
        l.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.msg_content_identifier);
        overlay.addView(image, l);

        // Message is 90% of the width read in prepareView.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
                    (int) (width * 0.9),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addRule(RelativeLayout.CENTER_IN_PARENT);
        // This id must match the one used in the background image's alignment rules above;
        // otherwise the background would not line up with the message.
        view.setId(R.id.msg_content_identifier);
        overlay.addView(view, layout);
    }

    public void showAllStars() {
        GameSounds.getInstance(activity).playMessageSound();
        view  = new AllStarsView(activity);
        prepareView();
        showOverlay();
    }

    public void showMixed() {
        view  = new MixedView(activity);
        prepareView();
        showOverlay();
    }

    @Override
    public void onOkClicked() {
        // The overlay is removed before the listener is called, so isShowing is already false when
        // onDismiss runs.
        container.removeView(overlay);
        overlay = null;
        if(listener != null)
        {
            listener.onDismiss();
        }
    }

    public boolean isShowing() { return overlay != null; }

}
