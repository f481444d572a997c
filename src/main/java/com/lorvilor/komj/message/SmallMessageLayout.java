/*
 * Message layout with the small background, whose top content is only an empty one-pixel strip.
 */
package com.lorvilor.komj.message;

import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.BaseActivity;

public abstract class SmallMessageLayout extends MessageLayout {

    public SmallMessageLayout(BaseActivity context) {
        super(context);
    }

    /**
     * This adds a full-width, one-pixel-high placeholder at the top that carries
     * topview_identifier. The title's BELOW rule needs this id as its anchor, so the text starts
     * right under the top edge.
     */
    @Override
    protected void addContent() {

        View view = new View(getContext());
        view.setId(R.id.topview_identifier);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        1);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(view, params);
    }

    @Override
    public int getBackgroundResourceId() {
        return R.drawable.message_small;
    }
}
