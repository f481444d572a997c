/*
 * Builds a screen with a header bar over a content area inside a RelativeLayout with the shared
 * background. onCreate runs prepareLayout, creates the root, builds the header with its title,
 * optional left button and optional right view, adds the subclass's content below the header
 * unless the screen is headerless, then adds the header, sets the content view and calls
 * onLayoutReady. Subclasses must supply the title and the content and may override the size hooks,
 * which default to MATCH_PARENT. When the language has changed, the title is set again on the next
 * visibility change.
 */
package com.lorvilor.komj.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.view.HeaderListener;
import com.lorvilor.komj.view.HeaderView;

public abstract class BaseTitledActivity extends BaseActivity
        implements HeaderListener {

    /**
     * Created in setupHeader during onCreate; it is null before then.
     */
    private HeaderView header;
    /**
     * Created after prepareLayout, so it is still null inside prepareLayout.
     */
    protected RelativeLayout rootLayout;

    private void createRootLayout() {
        rootLayout = new RelativeLayout(this);
        rootLayout.setBackgroundResource(R.drawable.background);
    }

    private void addHeader() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                header.getHeaderHeight());
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // Header clicks go to a HeaderClickListener bound to this screen; left-button pushes come
        // here through onLeftButtonPushed.
        header.setOnClickListener(new HeaderClickListener(this));
        rootLayout.addView(header, params);
    }

    /**
     * Needs the Environment for the header size, so it can only run after super.onCreate has set
     * it.
     */
    private void setupHeader() {
        int width = getEnvironment().getWidth();
        int height = getEnvironment().getHeight();
        header = new HeaderView(this, width, height);

        header.setOnLeftButtonPushListener(this);
        header.setTitle(getHeaderTitle(), getScreenWidth(), getLeftButtonSize(), getCustomWidth());

        View leftButton = createLeftButton();

        // A subclass returning null from createLeftButton gets a header with no left button.
        if (leftButton != null) {
            header.addLeftView(leftButton, getLeftButtonSize(), getHeaderButtonSize());
        }

        View sideView = createSideView();
        // The default createSideView returns null, so screens show no right view unless they
        // override it.
        if (sideView != null) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams((int) (0.2 * getEnvironment().getWidth()), RelativeLayout.LayoutParams.MATCH_PARENT);

            if (getCustomHeight() != RelativeLayout.LayoutParams.MATCH_PARENT) {
                if (getCustomWidth() != RelativeLayout.LayoutParams.MATCH_PARENT) {
                    layoutParams =
                            new RelativeLayout.LayoutParams(getCustomWidth(), getCustomHeight());
                } else {
                    layoutParams =
                            new RelativeLayout.LayoutParams(
                                    (int) (0.2 * getEnvironment().getWidth()),
                                    getCustomHeight());
                }
            }

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The right view gets getCustomWidth and getCustomHeight, which are MATCH_PARENT
            // unless overridden.
            header.addRightView(sideView, getCustomWidth(), getCustomHeight());
        }
    }

    /**
     * MATCH_PARENT is the default and is also passed to setTitle and addRightView.
     */
    protected int getCustomHeight() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    protected int getCustomWidth() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * When true, the content is not placed below the header and so starts at the top of the root;
     * the header is still built and added.
     */
    protected boolean isHeaderless() {
        return false;
    }

    protected abstract String getHeaderTitle();

    protected abstract View createContentView();

    protected View createSideView() {
        return null;
    }

    /**
     * Called once, after setContentView, when the whole view tree is attached.
     */
    protected void onLayoutReady() {
        // Default implementation is no-op
    }

    public HeaderView getHeader() {
        return header;
    }

    @Override
    public void onLeftButtonPushed() {
        // The header's left button acts exactly like the system back key.
        onBackPressed();
    }

    protected int getHeaderButtonSize() {
        // 60% of the header height, e.g. 60 px for a 100 px header; getLeftButtonSize uses the
        // same value by default.
        return (int) (0.6 * getHeader().getHeaderHeight());
    }

    protected int getLeftButtonSize() {
        return getHeaderButtonSize();
    }

    protected View createLeftButton() {
        Button leftButton = new Button(this);
        leftButton.setBackgroundResource(R.drawable.statelist_menu_back);
        return leftButton;
    }

    @Override
    protected void onVisibilityChanged(boolean hasPendingResult, boolean shouldApplyLocale) {
        super.onVisibilityChanged(hasPendingResult, shouldApplyLocale);

        // The title is a string resource, so it is set again in the new language.
        if (shouldApplyLocale) {
            header.setTitle(getHeaderTitle(), getScreenWidth(), getLeftButtonSize(), getCustomWidth());
        }
    }

    /**
     * Runs before the root layout and the header exist.
     */
    protected void prepareLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareLayout();
        createRootLayout();

        setupHeader();
        View contentView = createContentView();
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        if (!isHeaderless()) {
            // Anchors the content below the view with id header_identifier.
            contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.header_identifier);
        }
        rootLayout.addView(contentView, contentLayoutParams);
        // Added after the content, so in the RelativeLayout's child order the header is drawn
        // above the content.
        addHeader();

        setContentView(rootLayout);

        onLayoutReady();
    }

    @Override
    public int getScreenWidth() {
        // Reads the size through getEnvironment, which subclasses can override.
        return getEnvironment().getWidth();
    }

    @Override
    public int getScreenHeight() {
        return getEnvironment().getHeight();
    }

}
